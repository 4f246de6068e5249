/*
 * Publishes the revenue screen state through a StateFlow and picks its title and subtitle from the
 * situation code checks. The checker always stores yearly amounts, and refresh derives the monthly
 * figures by integer division by 12. Under code 33 the main field is entered and shown per month,
 * so input is multiplied by 12 on the way in and divided on the way out. Each change handler
 * writes to the checker and then calls refresh.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.revenuesituation

import androidx.lifecycle.ViewModel
import fr.lorveto.oneprev.oneprevsolution.StringResourceIds
import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.ProfessionalSituationChecker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RevenueSituationViewModel(
    private val intercator: ProfessionalSituationChecker
) : ViewModel() {

    private val mutableState: MutableStateFlow<RevenueSituationState> =
        MutableStateFlow(RevenueSituationState.RevenueSituationInitialState)
    val state: StateFlow<RevenueSituationState> = mutableState

    val titleRes: Int
        get() = when {
            intercator.isSituationCode33() -> StringResourceIds.simplifiedRevenueTitle
            intercator.isSituationCode34() -> StringResourceIds.alternateRevenueTitle
            else -> StringResourceIds.revenueTitle
        }

    val subtitleRes: Int
        get() = when {
            intercator.isSituationCode33() -> StringResourceIds.simplifiedRevenueSubtitle
            intercator.isSituationCode34() -> StringResourceIds.alternateRevenueSubtitle
            else -> StringResourceIds.revenueSubtitle

        }

    fun refresh() {
        val income = intercator.income

        mutableState.value = RevenueSituationState.Ready(
            OnePrevRevenueViewState(
                onePrevRevenueSituationDisplayModel = OnePrevRevenueSituationDisplayModel(
                    annualRevenue = income.annualRevenue?.let {
                        // The simplified situation shows the revenue per month
                        if (intercator.isSituationCode33()) it / 12 else it
                    },
                    monthRevenue = income.annualRevenue?.let { it / 12 },
                    annualBonus = income.annualBonus,
                    monthBonus = income.annualBonus?.let { it / 12 }
                ),
                hasBonus = intercator.isPublicSectorWithCode151(),
                hasMonthRevenue = !intercator.isSituationCode33(),
                hideRevenueProfessionalSubtitle = intercator.isSectorSituation(),
                isContinueButtonEnabled = intercator.isIncomeComplete
            )
        )
    }

    fun onAnnualBonusChanged(annualBonus: String) {
        // An empty field, or any non-numeric or out-of-range text, clears the bonus.
        intercator.setAnnualBonus(annualBonus.toIntOrNull())

        refresh()
    }

    fun onAnnualRevenueChanged(annualRevenue: String) {
        // Same parsing as the bonus: empty or anything that is not an Int means null.
        // The simplified situation shows the revenue per month, so the input is monthly there.
        intercator.setAnnualRevenue(
            annualRevenue.toIntOrNull()?.let { if (intercator.isSituationCode33()) it * 12 else it }
        )

        refresh()
    }

    companion object
}
