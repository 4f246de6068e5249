/*
 * Data holder grouping the debit, credit and transfer details view models for one confirmation
 * screen.
 */
package fr.lorveto.transfer.confirmation.unit.international.infrastructure

data class UnitInternationalTransferDetailsViewModel(
    val debitAccountViewModel: DebitAccountViewModel,
    val creditAccountViewModel: CreditAccountViewModel,
    val transferDetails: TransferDetailsViewModel
)
