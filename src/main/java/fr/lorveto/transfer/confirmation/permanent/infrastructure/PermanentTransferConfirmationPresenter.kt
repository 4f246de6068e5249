/*
 * Turns a recurring transfer confirmation into display strings and passes results and errors to
 * the view. presentConfirmation formats balances in euros, wraps both account numbers in a label
 * resource, formats the dates and frequency, and hands one view model to displayConfirmation.
 * presentError asks the mapper for a specific title and message for the return code, and falls
 * back to the generic error when the mapper has none. The presenter keeps no state between calls,
 * and each public method ends in exactly one view call.
 */
package fr.lorveto.transfer.confirmation.permanent.infrastructure

import android.content.res.Resources
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.capitalizeFirstLetter
import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.transfer.TransferStringResources
import fr.lorveto.transfer.common.PermanentTransferErrorMapper
import fr.lorveto.transfer.confirmation.permanent.domain.PermanentTransferConfirmation
import java.math.BigDecimal
import java.util.Locale

class PermanentTransferConfirmationPresenter(
    private val currencyFormatter: CurrencyFormatter,
    private val dateFormatter: DateFormatter,
    private val resources: Resources,
    private val helper: PermanentTransferErrorMapper,
    private val view: PermanentTransferConfirmationView
) {
    /**
     * Formats every balance as euros, whatever the account, passing the euro decimal count as
     * maxDigits and a fixed two decimals.
     */
    fun formatAmount(balance: BigDecimal): String {
        return currencyFormatter.formatNumber(value = balance, currencyCode = Currency.EURO.code, maxDigits = Currency.EURO.decimalCount, decimalCount = 2)
    }

    fun presentConfirmation(confirmation: PermanentTransferConfirmation) {
        // The warning is hidden for internal accounts and for any number not starting with "FR".
        // For example, an external "DE89…" hides it, while an external "FR76…" shows it. The
        // amount is passed through as a raw BigDecimal, unlike the balances.
        val viewModel = PermanentTransferConfirmationViewModel(
            // The IBAN warning only applies to external accounts with a French number
            shouldHideIbanWarning = confirmation.isInternalAccount || !confirmation.creditAccountNumber.startsWith("FR"),
            debitAccountName = confirmation.debitAccountName,
            debitAccountNumber = resources.getString(TransferStringResources.accountNumberLabel, confirmation.debitAccountNumber),
            debitAccountBalance = formatAmount(confirmation.debitAccountBalance),
            debitAccountFutureBalance = confirmation.debitAccountFutureBalance?.let(::formatAmount),
            creditAccountName = confirmation.creditAccountName,
            creditAccountNumber = resources.getString(TransferStringResources.accountNumberLabel, confirmation.creditAccountNumber),
            creditAccountBalance = confirmation.creditAccountBalance?.let(::formatAmount),
            creditAccountFutureBalance = confirmation.creditAccountFutureBalance?.let(::formatAmount),
            amount = confirmation.amount,
            frequency = confirmation.frequency.label.lowercase(Locale.getDefault()).capitalizeFirstLetter(),
            startTransferDate = dateFormatter.formatSmallDate(confirmation.startTransferDate),
            endTransferDate = confirmation.endTransferDate?.let(dateFormatter::formatSmallDate) ?: resources.getString(TransferStringResources.noEndDateLabel),
            reason = confirmation.reason,
            isAlimentationAutomatique = confirmation.isAlimentationAutomatique
        )
        view.displayConfirmation(viewModel)
    }

    /**
     * A return code the mapper does not recognise (a null result) leads to the generic error
     * display.
     */
    fun presentError(errorReturnCode: String) {
        val error = helper.mapReturnCode(errorReturnCode)

        if (error != null) {
            view.displaySpecificError(error.titleId, error.errorMessageId)
        } else {
            view.displayError()
        }
    }

    /**
     * A network failure is shown through displayRegisterValidation rather than through an error
     * display.
     */
    fun presentNetworkError() {
        view.displayRegisterValidation()
    }

    fun presentGenericError() {
       view.displayError()
    }
}
