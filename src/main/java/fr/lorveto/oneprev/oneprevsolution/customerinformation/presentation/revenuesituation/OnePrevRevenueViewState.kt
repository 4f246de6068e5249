/*
 * Pairs the revenue amounts with flags that set which fields and subtitle the screen shows and
 * whether it can continue.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.revenuesituation

data class OnePrevRevenueViewState(
    val onePrevRevenueSituationDisplayModel: OnePrevRevenueSituationDisplayModel,
    val hasBonus: Boolean,
    val hasMonthRevenue: Boolean,
    val hideRevenueProfessionalSubtitle: Boolean,
    val isContinueButtonEnabled: Boolean
)
