package fr.lorveto.transfer.confirmation.permanent.infrastructure

/**
 * Title and message in showErrorDialog are resource ids, not display text.
 */
interface PermanentTransferConfirmationView {
    fun showConfirmation(viewModel: PermanentTransferConfirmationViewModel)
    fun showNetworkError()
    fun showErrorDialog(title: Int, message: Int)
    fun showGenericError()
}
