/*
 * Turns insurance domain data into calls on InsuranceView. Insurance offers are sorted so that
 * recommended ones come first, then mapped to view models. Each view model gets a formatted
 * monthly cost, an accessibility label and a selection flag. Other methods show a message for a
 * code, change the suppression button, report load failure or pass on the enabled state and
 * documents.
 */
package fr.lorveto.personalloan.subscription.insurance.infrastructure

import android.content.res.Resources
import fr.lorveto.personalloan.R
import fr.lorveto.personalloan.common.InsuranceResourceMapper
import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode
import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode.DI
import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode.DIM
import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode.DIMC
import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode.SA
import fr.lorveto.personalloan.subscription.insurance.domain.PersonalLoanInsuranceEntity
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.providers.FileReference
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import java.math.BigDecimal

@Suppress("MemberVisibilityCanBePrivate")
open class InsurancePresenter(
    private val resources: Resources,
    private val currencyFormatter: CurrencyFormatter,
    private val view: InsuranceView,
    private val insuranceTransformer: InsuranceResourceMapper,
    private val featureFlipper: FeatureFlipper
) {
    /**
     * compareTo is used instead of equals because BigDecimal equals also compares scale; this way
     * 0.00 counts as zero and yields null, so no cost text is shown. A value such as 12.50 goes
     * into the resource string as "12.50" through toString.
     */
    private fun formatMonthlyAmount(monthlyAmount: BigDecimal): String? {
        return if (monthlyAmount.compareTo(BigDecimal.ZERO) != 0) {
            resources.getString(R.string.job_insurance_monthly_cost, monthlyAmount.toString())
        } else {
            null
        }
    }

    /**
     * The same zero rule as formatMonthlyAmount applies, but here the amount is formatted by
     * CurrencyFormatter for the accessibility description.
     */
    private fun formatMonthlyAmountA11y(monthlyAmount: BigDecimal): String? {
        return if (monthlyAmount.compareTo(BigDecimal.ZERO) != 0) {
            resources.getString(R.string.personalloan_insurance_amount_descriptionA11y, currencyFormatter.formatCurrency(monthlyAmount))
        } else {
            null
        }
    }

    /**
     * SA shows the no-insurance choice. For the other codes, the suppression button is hidden when
     * SUPPRESSION_DES is enabled and shown otherwise; exhaustive makes the compiler require every
     * code to be handled.
     */
    fun updateSuppressionButton(codeAssurance: InsuranceCode) {
        when (codeAssurance) {
            SA -> view.showNoInsuranceChoice()
            DIMC, DIM, DI -> {
                if (featureFlipper.isEnabled(FeatureFlag.SUPPRESSION_DES)) {
                    view.setSuppressionVisible(false)
                } else {
                    view.setSuppressionVisible(true)
                }
            }
        }.exhaustive
    }

    fun showInsuranceMessage(codeAssurance: InsuranceCode?) {
        val resId = insuranceTransformer.getInsuranceResourceId(codeAssurance)
        // When the mapper returns no resource id for the code, no message is shown.
        resId?.let { view.showMessage(resources.getString(it)) }
    }

    fun showInsurances(insurances: List<PersonalLoanInsuranceEntity>, selectedInsurance: InsuranceCode?) {
        // sortedWith is stable, so recommended offers move to the front while each group keeps its
        // original order.
        val viewModels = insurances.sortedWith(RecommendedFirstComparator()).map { insurance: PersonalLoanInsuranceEntity -> this.toViewModel(insurance, selectedInsurance) }
        view.showInsurances(viewModels)
    }

    private fun toViewModel(insurance: PersonalLoanInsuranceEntity, selectedInsurance: InsuranceCode?): PersonalLoanInsuranceViewModel {
        return PersonalLoanInsuranceViewModel(
                codeAssurance = insurance.codeAssurance.name,
                libelleAssurance = insurance.libelleAssurance,
                mensualiteAssurance = formatMonthlyAmount(insurance.mensualiteAssurance),
                mensualiteAssuranceA11Y = formatMonthlyAmountA11y(insurance.mensualiteAssurance),
                assurancePreconisee = insurance.assurancePreconisee,
                isSelected = insurance.codeAssurance == selectedInsurance
        )
    }

    fun onLoadFailed() {
        view.showError()
    }

    fun setButtonEnabled(isEnabled: Boolean) {
        view.setEnabled(isEnabled)
    }

    fun showDocument(fileReference: FileReference) {
        view.showDocument(fileReference)
    }

    // Recommended insurances come first
    internal class RecommendedFirstComparator : Comparator<PersonalLoanInsuranceEntity> {
        override fun compare(o1: PersonalLoanInsuranceEntity, o2: PersonalLoanInsuranceEntity): Int {
            // Boolean order puts false before true, so swapping the operands puts true first: if
            // o1 is recommended and o2 is not, false.compareTo(true) returns -1 and o1 sorts
            // first.
            return o2.assurancePreconisee.compareTo(o1.assurancePreconisee)
        }
    }
}
