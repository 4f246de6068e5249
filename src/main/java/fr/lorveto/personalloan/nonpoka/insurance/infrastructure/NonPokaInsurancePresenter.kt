/*
 * Turns non-Poka insurance outcomes into InsuranceActionView calls. The interactor calls these
 * methods after it loads the final proposal, and the feature flipper decides how DI-family
 * insurance codes are shown. The view and the flipper are also passed to InsurancePresenter.
 */
package fr.lorveto.personalloan.nonpoka.insurance.infrastructure

import android.content.res.Resources
import fr.lorveto.personalloan.common.InsuranceResourceMapper
import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode
import fr.lorveto.personalloan.subscription.insurance.infrastructure.InsuranceActionView
import fr.lorveto.personalloan.subscription.insurance.infrastructure.InsurancePresenter
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class NonPokaInsurancePresenter(resources: Resources, currencyFormatter: CurrencyFormatter, viewNonPoka: InsuranceActionView, insuranceTransformer: InsuranceResourceMapper, featureFlipper: FeatureFlipper) :
        InsurancePresenter(resources, currencyFormatter, viewNonPoka, insuranceTransformer, featureFlipper) {

    private val view = viewNonPoka
    private val featureFlipper = featureFlipper

    /**
     * The interactor calls this when scoring code "002" comes with a counter-proposition. It only
     * hides the details and shows no error text.
     */
    fun showError() {
        view.hideDetails()
    }

    fun showRefusal() {
        view.showConfirmation()
    }

    fun showInsuranceCode(codeAssurance: InsuranceCode) {
        when (codeAssurance) {

            InsuranceCode.SA -> {
                view.showDetails()
            }

            InsuranceCode.DI,
            InsuranceCode.DIM,
            InsuranceCode.DIMC -> {
                // With SUPPRESSION_DES on, DI, DIM and DIMC show details just like SA. With it
                // off, they hide the confirmation instead.
                if (featureFlipper.isEnabled(FeatureFlag.SUPPRESSION_DES)) view.showDetails() else view.hideConfirmation()
            }

        }.exhaustive
    }
}
