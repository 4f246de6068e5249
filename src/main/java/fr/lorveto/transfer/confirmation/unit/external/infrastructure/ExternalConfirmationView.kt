/*
 * Contract the presenter drives: it renders the confirmation details and shows a dialog for a
 * confirmation with a string resource message id.
 */
package fr.lorveto.transfer.confirmation.unit.external.infrastructure

import fr.lorveto.transfer.confirmation.domain.TransferConfirmation

interface ExternalConfirmationView {

    fun showConfirmationDetails(viewModel: UnitExternalTransferConfirmationViewModel)

    fun showConfirmationDialog(transferConfirmation: TransferConfirmation, messageId: Int)
}
