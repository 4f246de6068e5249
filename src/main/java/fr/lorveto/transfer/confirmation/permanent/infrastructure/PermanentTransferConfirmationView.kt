/*
 * Callbacks the presenter drives: the confirmation, a register validation, and specific or generic
 * errors.
 */
package fr.lorveto.transfer.confirmation.permanent.infrastructure

interface PermanentTransferConfirmationView {
    fun displayConfirmation(viewModel: PermanentTransferConfirmationViewModel)
    fun displayRegisterValidation()
    fun displaySpecificError(titleId: Int, messageId: Int)
    fun displayError()
}
