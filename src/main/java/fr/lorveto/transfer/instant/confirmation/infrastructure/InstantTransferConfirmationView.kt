/*
 * Declares the callbacks the confirmation presenter drives: formatted confirmation, mapped error,
 * general error and summary display.
 */
package fr.lorveto.transfer.instant.confirmation.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface InstantTransferConfirmationView {
    fun displayInstantTransferConfirmation(viewModel: InstantTransferConfirmationViewModel)
    fun displayError(errorDisplayModel: ErrorDisplayModel)
    fun displayGeneralError()
    fun displayInstantTransferSummary()
}
