/*
 * Turns raw transfer figures into display strings and hands them to the view in one call. Every
 * amount goes through the currency formatter with the same euro arguments. Future balances are
 * formatted only when present and stay null otherwise. The balance checker gets the raw BigDecimal
 * values, not the formatted strings, and the warning list is collapsed into a single string.
 */
package fr.lorveto.transfer.confirmation.unit.internal.infrastructure

import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.transfer.confirmation.unit.infrastructure.BalanceChecker
import fr.lorveto.transfer.shared.formatter.ExecutionDateFormatter
import org.threeten.bp.LocalDate
import java.math.BigDecimal

class ConfirmationPresenter(
    private val view: ConfirmationView,
    private val currencyFormatter: CurrencyFormatter,
    private val transferExecutionDateFormatter: ExecutionDateFormatter,
    private val balanceFormatChecker: BalanceChecker) {

    /**
     * Formats every field, builds one view model and pushes it to the view. Nothing is cached, so
     * each call redraws the whole confirmation.
     */
    fun presentConfirmation(debitAccountName: String,
                            debitAccountNumber: String,
                            debitAccountBalance: BigDecimal,
                            debitAccountFutureBalance: BigDecimal?,
                            creditAccountName: String,
                            creditAccountNumber: String,
                            creditAccountBalance: BigDecimal,
                            creditAccountFutureBalance: BigDecimal?,
                            amount: BigDecimal,
                            convertedAmount: String?,
                            executionDate: LocalDate?,
                            reason: String,
                            bankWarningMessages: List<String>?
    ) {

        // All amounts use the euro code whatever the accounts are, and each call passes 2 and the
        // euro decimal count to formatNumber.
        val euro = Currency.EURO
        val formattedDebitAccountBalance = currencyFormatter.formatNumber(debitAccountBalance, euro.code, 2, euro.decimalCount)

        // A null future balance gives a null string, and the view model field stays null.
        val formattedDebitAccountFutureBalance = debitAccountFutureBalance
            ?.let { formatFutureBalance(it) }

        // The sign check uses the unformatted current and future balances, so formatting choices
        // cannot change the result.
        val isDebitAccountBalancePositive = balanceFormatChecker.isPositiveBalance(debitAccountBalance,
            debitAccountFutureBalance)

        val formattedCreditAccountBalance = currencyFormatter.formatNumber(creditAccountBalance, euro.code, 2, euro.decimalCount)

        val formattedCreditAccountFutureBalance = creditAccountFutureBalance
            ?.let { formatFutureBalance(it) }

        val isCreditAccountBalancePositive = balanceFormatChecker.isPositiveBalance(creditAccountBalance, creditAccountFutureBalance)

        // Only the amount is formatted here; convertedAmount is passed through as it arrived.
        val formattedAmount = currencyFormatter.formatNumber(amount, euro.code, 2, euro.decimalCount)

        // executionDate may be null and is given to the formatter unchanged; the result fills the
        // non-null dateExecution field.
        val formattedDateExecution = transferExecutionDateFormatter.formatDate(executionDate)

        // Puts a blank line between messages, so ["A", "B"] becomes "A\n\nB". A null list stays
        // null, and an empty list gives an empty string.
        val formattedBankWarning = bankWarningMessages?.joinToString("\n\n")

        val viewModel = UnitInternalTransferConfirmationViewModel(
            debitAccountName = debitAccountName,
            debitAccountNumber = debitAccountNumber,
            debitAccountBalance = formattedDebitAccountBalance,
            debitAccountFutureBalance = formattedDebitAccountFutureBalance,
            isDebitAccountBalancePositive = isDebitAccountBalancePositive,
            creditAccountName = creditAccountName,
            creditAccountNumber = creditAccountNumber,
            creditAccountBalance = formattedCreditAccountBalance,
            creditAccountFutureBalance = formattedCreditAccountFutureBalance,
            isCreditAccountBalancePositive = isCreditAccountBalancePositive,
            amount = formattedAmount,
            convertedAmount = convertedAmount,
            dateExecution = formattedDateExecution,
            reason = reason,
            warningMessages = formattedBankWarning
        )
        view.showConfirmation(viewModel)
    }

    /**
     * Uses the same arguments as the inline balance calls, so current and future balances look the
     * same.
     */
    private fun formatFutureBalance(futureBalance: BigDecimal): String {
        val euro = Currency.EURO
        return currencyFormatter.formatNumber(futureBalance, euro.code, 2, euro.decimalCount)
    }
}
