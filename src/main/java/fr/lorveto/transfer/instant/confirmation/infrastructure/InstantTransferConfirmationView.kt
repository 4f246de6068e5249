package fr.lorveto.transfer.instant.confirmation.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * The presenter drives the screen only through these calls: confirmation, error and loader state.
 */
interface InstantTransferConfirmationView {
    fun showConfirmation(viewModel: InstantTransferConfirmationViewModel)
    fun showError(error: ErrorDisplayModel)
    fun showLoader()
    fun hideLoader()
}
