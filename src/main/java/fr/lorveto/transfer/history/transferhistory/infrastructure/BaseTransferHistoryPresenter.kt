/*
 * Shared presenter logic that turns Transfer domain objects into display-ready TransferViewModel
 * items and passes progress and error state to a TransferHistoryBaseView. Amounts are shown with
 * their sign inverted, and non-euro transfers also get a converted amount computed from their
 * rate.
 */
package fr.lorveto.transfer.history.transferhistory.infrastructure

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.transfer.common.domain.Transfer
import fr.lorveto.transfer.common.domain.TransferStatus
import java.math.BigDecimal

open class BaseTransferHistoryPresenter(
        private val dateFormatter: DateFormatter,
        private val currencyFormatter: CurrencyFormatter,
        private val errorPresenter: ErrorProvider,
        private val view: TransferHistoryBaseView) {

    fun createTransferItem(transfer: Transfer, titleResId: Int, drawableResId: Int, colorResId: Int,
                           date: String?): TransferViewModel {

        // The sign is flipped for display: an amount of 50 is formatted from -50.
        val formattedAmount: String = currencyFormatter.formatCurrencyAmount(negateAmount(transfer.amount), transfer.currency)
        // Only non-euro transfers get a converted amount; euro transfers keep null here.
        val convertedAmount: String? = if (!transfer.currency.isEuro()) {
            val transactionRate = transfer.rate
            currencyFormatter.formatCurrency(convertAmount(transfer.amount,
                    transactionRate))
        } else null

        val isEuro: Boolean = transfer.currency.isEuro()

        return TransferViewModel(transfer.reason, date, formattedAmount, transfer.id, titleResId,
                transfer.status, drawableResId, colorResId, convertedAmount, isEuro)
    }

    fun formatTransferDate(transfer: Transfer): String {
        // Pending transfers always show a dash, whatever their status date. A null status date, or
        // a null result from the formatter, also falls back to the dash.
        return if (transfer.status == TransferStatus.PENDING || transfer.statusDate == null) {
            "—"
        } else {
            dateFormatter.formatLongDate(transfer.statusDate) ?: "—"
        }

    }

    fun negateAmount(amount: BigDecimal): BigDecimal {
        // A zero of any scale, such as 0.00, comes back as BigDecimal.ZERO rather than keeping its
        // scale.
        return if (amount.compareTo(BigDecimal.ZERO) == 0) BigDecimal.ZERO else amount.negate()
    }

    fun convertAmount(amount: BigDecimal, rate: BigDecimal?): BigDecimal? {
        var convertedAmount: BigDecimal? = null
        if (rate != null) {
            // Multiplies first, then flips the sign: amount 100 at rate 1.1 gives -110.0. A null
            // rate yields null.
            convertedAmount = negateAmount(amount.multiply(rate))
        }
        return convertedAmount
    }

    fun hideLoading() {
        view.hideProgress()
    }

    fun showNetworkError(exception: NetworkException) {
        view.showError(errorPresenter.toError(exception))
    }

    fun showUnknownError() {
        view.showError(errorPresenter.authenticationError())
    }
}
