/*
 * Holds one option's name, its price with a content description, a tooltip and warning text.
 */
package fr.lorveto.cardupgrade.summary.infrastructure

data class CardUpgradeSummaryOptionsDetailsViewModel(
    val optionName: String,
    val optionPrice: String,
    val optionPriceContentDescription: String,
    val optionTooltip: String,
    val warningDescription: String
)
