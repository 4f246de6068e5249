/*
 * Forwards validation outcomes to a ValidationView. Errors first become an ErrorDisplayModel,
 * built either from a formatted minimum-amount message or from a network exception mapped by the
 * transfer error handler.
 */
package fr.lorveto.transfer.validation.unit.internal.infrastructure

import android.content.res.Resources
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.transfer.R
import fr.lorveto.transfer.TransferErrorHandler
import java.math.BigDecimal

class ValidationErrorPresenter(
    private val view: ValidationView,
    private val resources: Resources,
    private val baseErrorPresenter: TransferErrorHandler
) {
    fun showMinimalAmountError(minimalAmount: BigDecimal) {
        // The amount is truncated to an Int before formatting, so 75.00 shows as 75.
        val message =
            resources.getString(R.string.minimal_amount_invalid)
                .format(minimalAmount.toInt())
        view.showError(ErrorDisplayModel(message))
    }

    fun showSuccess() = view.showSuccess()

    fun showNotAllowed() = view.showNotAllowed()

    fun showConfirmation() = view.showConfirmation()

    fun showError(exception: NetworkException) =
        view.showError(baseErrorPresenter.toDisplayModel(exception))
}
