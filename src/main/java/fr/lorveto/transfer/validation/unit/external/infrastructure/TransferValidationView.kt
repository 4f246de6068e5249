/*
 * Declares the screen states the external validation flow can display: progress, error,
 * confirmation, success and the instant-transfer offer.
 */
package fr.lorveto.transfer.validation.unit.external.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface TransferValidationView {
    fun showInstantTransfer()
    fun showError(errorDisplayModel: ErrorDisplayModel)
    fun showConfirmation()
    fun showSuccess()
    fun showProgress()
}
