/*
 * Turns raw account data, the amount, the currency and the date into display strings and flags,
 * then sends them to the view as one UnitExternalTransferConfirmationViewModel. Balances are
 * always formatted in euros with two digits, whatever the transfer currency. Amounts go through
 * TransferAmountFormatter instead. The confirmation dialog's message is chosen from the session's
 * isExpired flag at the moment of the call.
 */
package fr.lorveto.transfer.confirmation.unit.external.infrastructure

import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.IbanFormatter
import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.R
import fr.lorveto.transfer.confirmation.domain.TransferConfirmation
import fr.lorveto.transfer.confirmation.unit.infrastructure.BalanceChecker
import fr.lorveto.transfer.formatter.TransferAmountFormatter
import fr.lorveto.transfer.shared.formatter.ExecutionDateFormatter
import org.threeten.bp.LocalDate
import java.math.BigDecimal

class ExternalConfirmationPresenter(
    private val view: ExternalConfirmationView,
    private val amountToDisplayTransformer: TransferAmountFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val transferExecutionDateFormatter: ExecutionDateFormatter,
    private val balanceFormatChecker: BalanceChecker,
    private val ibanFormatter: IbanFormatter,
    private val sessionRepository: SessionStore
) {

    fun showConfirmation(
        debitAccountName: String,
        debitAccountNumber: String,
        debitAccountBalance: BigDecimal,
        debitAccountFutureBalance: BigDecimal?,
        creditAccountName: String,
        creditAccountNumber: String,
        currency: Currency,
        amount: BigDecimal,
        foreignCurrencyAmount: BigDecimal,
        dateExecution: LocalDate?,
        reason: String
    ) {
        // formatAmounts returns a destructurable value: the main amount text, then the
        // euro-converted text.
        val (
            amountText, euroConvertedAmount
        ) = amountToDisplayTransformer.formatAmounts(currency, amount, foreignCurrencyAmount)

        // The prefix check is case-sensitive: "FR76..." hides the warning, while "fr76..." or
        // "DE89..." shows it. The `!= true` on a non-null Boolean acts as a plain negation.
        val shouldHideIbanWarning = creditAccountNumber.startsWith("FR") != true

        val balanceText = currencyFormatter.formatNumber(
            value = debitAccountBalance,
            currencyCode = Currency.EURO.code,
            maxDigits = 2,
            decimalCount = Currency.EURO.decimalCount
        )

        // A null future balance stays null, so the view gets no text, not a formatted zero.
        val futureBalanceText = debitAccountFutureBalance?.let {
            currencyFormatter.formatNumber(
                value = it,
                currencyCode = Currency.EURO.code,
                maxDigits = 2,
                decimalCount = Currency.EURO.decimalCount
            )
        }

        // The checker receives both balances, and the future one may be null. Its result is passed
        // positionally into the view model's isDebitAccountBalancePositive field.
        val shouldDisplayBalanceAsGreen =
            balanceFormatChecker.isPositiveBalance(debitAccountBalance, debitAccountFutureBalance)

        // This shadows the parameter. Numbers starting with "FR" are kept as given, and all others
        // go through formatIban. The warning flag above was computed from the raw parameter.
        val creditAccountNumber =
            if (creditAccountNumber.startsWith("FR")) creditAccountNumber else ibanFormatter.formatIban(
                creditAccountNumber
            )

        // For any non-euro currency the view shows the euro-converted text from formatAmounts.
        val shouldDisplayEuroConvertedAmount = currency != Currency.EURO

        val dateExecutionText = transferExecutionDateFormatter.formatDate(dateExecution)

        // Arguments are positional, so their order must match the data class fields. Swapping two
        // Strings or two Booleans would still compile.
        view.showConfirmationDetails(
            UnitExternalTransferConfirmationViewModel(
                shouldHideIbanWarning,
                debitAccountName,
                debitAccountNumber,
                balanceText,
                futureBalanceText,
                shouldDisplayBalanceAsGreen,
                creditAccountName,
                creditAccountNumber,
                amountText,
                euroConvertedAmount,
                shouldDisplayEuroConvertedAmount,
                dateExecutionText,
                reason
            )
        )
    }

    /**
     * An expired session selects the restricted message variant; otherwise the standard success
     * message is used.
     */
    fun showConfirmationOk(confirmation: TransferConfirmation) {
        view.showConfirmationDialog(
            transferConfirmation = confirmation, messageId =
            if (sessionRepository.isExpired) R.string.transfer__confirmation_dialog_two_actions_title_demat_ok_restreint else R.string.transfer__confirmation_dialog_two_actions_title_demat_ok
        )
    }

    /**
     * Same choice as showConfirmationOk, but between the two errorHM message variants.
     */
    fun showConfirmationError(confirmation: TransferConfirmation) {
        view.showConfirmationDialog(
            transferConfirmation = confirmation, messageId =
            if (sessionRepository.isExpired) R.string.transfer__confirmation_dialog_two_actions_title_demat_errorHM_restreint else R.string.transfer__confirmation_dialog_two_actions_title_demat_errorHM
        )
    }

    companion object
}
