/*
 * Holds the formatted address, email and mobile number shown on the summary.
 */
package fr.lorveto.cardupgrade.summary.infrastructure

data class CardUpgradeSummaryContactDetailsViewModel(
    val address: String,
    val email: String,
    val cellPhone: String
)
