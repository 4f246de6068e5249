/*
 * Lists the callbacks the validation presenter drives to show an error model, a mapped error by
 * resource ids, progress or success.
 */
package fr.lorveto.transfer.configuration.permanent.validation.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface PermanentValidationView {

    fun showError(errorDisplayModel: ErrorDisplayModel)

    fun showSuccessScreen()

    fun showErrorDetails(titleId: Int, errorMessageId: Int)

    fun showProgress()
}
