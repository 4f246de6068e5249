/*
 * The presenter calls this to show a fully formatted transfer confirmation.
 */
package fr.lorveto.transfer.confirmation.unit.internal.infrastructure

interface ConfirmationView {
    fun showConfirmation(viewModel: UnitInternalTransferConfirmationViewModel)
}
