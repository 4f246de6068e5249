/*
 * Snapshot of the form for display: amount and date texts, the reason, and date picker settings.
 */
package fr.lorveto.transfer.configuration.unit.internal.infrastructure

data class InternalTransferCurrentState(
    val amount: String,
    val transferDate: String,
    val reason: String,
    val transferDateViewModel: InternalTransferDateViewModel
)
