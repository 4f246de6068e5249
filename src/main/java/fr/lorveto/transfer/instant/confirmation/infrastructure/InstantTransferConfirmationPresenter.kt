/*
 * Turns raw confirmation data into display strings and hands them to the view. presentConfirmation
 * masks the debit account number in short form, formats balances and amount as euros, asks the
 * balance checker for a positive flag and renders the fee through formatFees. The remaining
 * methods each forward to a single view method.
 */
package fr.lorveto.transfer.instant.confirmation.infrastructure

import android.content.res.Resources
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.shared.entity.transfer.BnppCurrency
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.transfer.TransferStringResources
import fr.lorveto.transfer.confirmation.unit.infrastructure.BalanceChecker
import java.math.BigDecimal

class InstantTransferConfirmationPresenter constructor(
    private val view: InstantTransferConfirmationView,
    private val currencyFormatter: CurrencyFormatter,
    private val baseErrorPresenter: ErrorPresenter,
    private val accountNumberFormatter: MaskedNumberFormatter,
    private val balanceFormatChecker: BalanceChecker,
    private val resources: Resources
) {

    /**
     * compareTo ignores scale, so 0 and 0.00 both show the frais string resource; a fee of 1.50 is
     * formatted as a transfer amount in BnppCurrency.DEFAULT.
     */
    fun formatFees(fees: BigDecimal): String = if (fees.compareTo(BigDecimal.ZERO) == 0) {
       resources.getString(TransferStringResources.frais)
    } else {
        currencyFormatter.formatTransferAmount(fees, BnppCurrency.DEFAULT)
    }

    /**
     * Each euro value goes through formatNumber with the euro code, the literal 2 and the euro
     * decimal count, so balances and amount share one format.
     */
    fun presentConfirmation(
        debitAccountName: String,
        debitAccountNumber: String,
        debitAccountBalance: BigDecimal,
        debitAccountFutureBalance: BigDecimal?,
        creditAccountName: String,
        creditAccountNumber: String,
        amount: BigDecimal,
        reason: String,
        instantTransferFee: BigDecimal
    ) {
        view.displayInstantTransferConfirmation(
            InstantTransferConfirmationViewModel(
                debitAccountName = debitAccountName,
                debitAccountNumber = accountNumberFormatter.formatShort(debitAccountNumber),
                debitAccountBalance = currencyFormatter.formatNumber(
                    debitAccountBalance,
                    Currency.EURO.code,
                    2,
                    Currency.EURO.decimalCount
                ),
                debitAccountFutureBalance = debitAccountFutureBalance?.let {
                    // A null future balance stays null in the view model, and the positive-balance
                    // check receives it as null too.
                    currencyFormatter.formatNumber(
                        it,
                        Currency.EURO.code,
                        2,
                        Currency.EURO.decimalCount
                    )
                },
                isDebitAccountBalancePositive = balanceFormatChecker.isPositiveBalance(
                    debitAccountBalance,
                    debitAccountFutureBalance
                ),
                creditAccountName = creditAccountName,
                creditAccountNumber = creditAccountNumber,
                amount = currencyFormatter.formatNumber(
                    amount,
                    Currency.EURO.code,
                    2,
                    Currency.EURO.decimalCount
                ),
                reason = reason,
                instantFee = formatFees(instantTransferFee)
            )
        )
    }

    /**
     * Business-rule failures are mapped to a display model by the shared error presenter before
     * reaching the view.
     */
    fun presentError(exception: BusinessRuleException) {
        view.displayError(baseErrorPresenter.toDisplayModel(exception))
    }

    fun showLoader() {
        view.displayGeneralError()
    }

    fun hideLoader() {
        view.displayInstantTransferSummary()
    }
}
