/*
 * Preformatted transfer lines for display; every field is text, and only feesPercentage may be
 * null, when no non-zero percentage exists.
 */
package fr.lorveto.transfer.confirmation.unit.international.infrastructure

data class TransferDetailsViewModel(
    val transferDate: String,
    val reason: String,
    val sentAmount: String,
    val receivedAmount: String,
    val rate: String,
    val fees: String,
    val totalAmount: String,
    val feesPercentage: String?
)
