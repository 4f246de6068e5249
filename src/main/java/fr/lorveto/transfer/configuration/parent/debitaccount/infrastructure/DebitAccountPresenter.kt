/*
 * Turns a DebitAccountResponse into a DebitAccountDisplayModel and hands it to the view in one
 * synchronous call. present() reads the chosen debit account and the hasMoreAccounts flag. It
 * formats the masked IBAN and both balances through the injected formatters, and lets the balance
 * checker set the sign flag. Nothing is kept between calls.
 */
package fr.lorveto.transfer.configuration.parent.debitaccount.infrastructure

import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.transfer.TransferResourceIdsSecondary
import fr.lorveto.transfer.confirmation.unit.infrastructure.BalanceChecker
import fr.lorveto.transfer.configuration.parent.infrastructure.AccountDisplayModel.InternalAccountDisplayModel.DebitAccountDisplayModel
import fr.lorveto.transfer.configuration.parent.interactor.DebitAccountResponse
import fr.lorveto.transfer.shared.configuration.parent.debitaccount.DebitAccount

class DebitAccountPresenter(
    private val view: DebitAccountView,
    private val accountNumberFormatter: MaskedNumberFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val balanceFormatChecker: BalanceChecker
) {

    fun present(response: DebitAccountResponse) {
        view.showDebitAccount(buildDisplayModel(response.debitAccount, response.hasMoreAccounts))
    }

    /**
     * hasMoreAccounts drives both titleDrawable and hasSeveralAccounts, so the two always agree.
     * The balance is always formatted, while futureBalance stays null whenever availableBalance is
     * null.
     */
    private fun buildDisplayModel(debitAccount: DebitAccount, hasMoreAccounts: Boolean): DebitAccountDisplayModel {
        return DebitAccountDisplayModel(
            accountName = debitAccount.accountHolderName,
            formattedIban = accountNumberFormatter.formatWithPattern(debitAccount.maskedIban),
            accountId = debitAccount.accountId,
            titleDrawable = titleDrawableFor(hasMoreAccounts),
            hasSeveralAccounts = hasMoreAccounts,
            balance = currencyFormatter.formatCurrency(debitAccount.balance),
            isBalancePositive = balanceFormatChecker.isPositiveBalance(debitAccount.balance),
            futureBalance = debitAccount.availableBalance?.let(currencyFormatter::formatCurrency)
        )
    }

    // The title only gets a drawable when another debit account can be chosen.
    private fun titleDrawableFor(hasMoreAccounts: Boolean): Int {
        return if (hasMoreAccounts) TransferResourceIdsSecondary.ic_chevron_blue else 0
    }
}
