/*
 * Turns validation outcomes into calls on a PermanentValidationView. A minimum-amount failure
 * becomes a formatted error model. A return code is looked up through the error mapper to show a
 * titled error. Unmapped codes and generic failures both fall back to showProgress. It keeps no
 * state of its own.
 */
package fr.lorveto.transfer.configuration.permanent.validation.infrastructure

import android.content.res.Resources
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.TransferStringResources
import fr.lorveto.transfer.common.PermanentTransferErrorMapper
import java.math.BigDecimal

class PermanentValidationPresenter(
    private val helper: PermanentTransferErrorMapper,
    private val view: PermanentValidationView,
    private val resources: Resources
) {

    fun showMinimumAmountError(minimalAmount: BigDecimal) {
        // The amount is cut to an Int before formatting, so a minimum of 12.50 shows as 12.
        val message = resources.getString(
            TransferStringResources.minimalAmountError,
            minimalAmount.toInt()
        )
        val error = ErrorDisplayModel(message = message)

        view.showError(error)
    }

    fun showErrorCode(errorReturnCode: String) {
        // A null mapping means the mapper does not know the code, and that case is handled the
        // same way as a generic error.
        val errorMapping = helper.mapReturnCode(errorReturnCode)
        if (errorMapping != null) {
            view.showErrorDetails(errorMapping.titleId, errorMapping.errorMessageId)
        } else {
            view.showProgress()
        }
    }

    fun showGenericError() {
        view.showProgress()
    }

    fun showSuccess() {
        view.showSuccessScreen()
    }
}
