/*
 * Holds the package description, its amount with accessibility text, a tooltip and an optional
 * warning.
 */
package fr.lorveto.cardupgrade.summary.infrastructure

data class CardUpgradeSummaryContributionsViewModel(
    val packageDescription: String,
    val packageAmount: String,
    val packageAmountContentDescription: String,
    val packageTooltip: String,
    val warningMessage: String?
)
