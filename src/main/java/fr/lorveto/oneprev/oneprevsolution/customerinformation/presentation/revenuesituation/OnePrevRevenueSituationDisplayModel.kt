/*
 * Holds revenue and bonus amounts in whole units, each null when nothing is set.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.revenuesituation

data class OnePrevRevenueSituationDisplayModel(
    val annualRevenue: Int?,
    val monthRevenue: Int?,
    val annualBonus: Int?,
    val monthBonus: Int?
)
