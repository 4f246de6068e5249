/*
 * Holds the two analytics labels that the summary presenter builds for a transfer.
 */
package fr.lorveto.transfer.instant.step3.view

data class InstantTransferConfirmationAnalyticsViewModel(
    val transferType: String,
    val accountType: String
) {
}
