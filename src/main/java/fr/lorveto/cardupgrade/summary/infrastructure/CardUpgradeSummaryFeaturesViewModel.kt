/*
 * Holds the card feature texts for display. The payment and withdrawal limits each carry a
 * separate content description for accessibility services.
 */
package fr.lorveto.cardupgrade.summary.infrastructure

data class CardUpgradeSummaryFeaturesViewModel(
    val cardType: String,
    val associatedAccount: String,
    val debitType: String,
    val paymentLimit: String,
    val paymentLimitContentDescription: String,
    val withdrawLimit: String,
    val withdrawLimitContentDescription: String
)
