/*
 * Formats the selected credit account for CreditAccountView. present() branches on the account
 * type. Internal accounts get a masked account number, formatted balances and a positive-balance
 * flag, while external accounts get only a formatted IBAN. Both share the name, the id and a title
 * icon that shows whether other accounts can be picked.
 */
package fr.lorveto.transfer.configuration.parent

import android.content.res.Resources
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.IbanFormatter
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.transfer.TransferResourceIdsSecondary
import fr.lorveto.transfer.confirmation.unit.infrastructure.BalanceChecker
import fr.lorveto.transfer.configuration.parent.infrastructure.AccountDisplayModel
import fr.lorveto.transfer.configuration.parent.interactor.CreditAccountResponse
import fr.lorveto.transfer.shared.configuration.parent.creditaccount.CreditAccount

class CreditAccountPresenter(
    private val view: CreditAccountView,
    private val accountNumberFormatter: MaskedNumberFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val balanceFormatChecker: BalanceChecker,
    private val ibanFormatter: IbanFormatter,
    private val resources: Resources
) {

    fun present(response: CreditAccountResponse) {
        // Internal accounts go to showAccount and external ones to showIbanAccount. The
        // hasMoreAccounts flag is passed along in both cases.
        when (val account = response.creditAccount) {
            is CreditAccount.InternalAccount ->
                view.showAccount(mapBalanceAccount(account, response.hasMoreAccounts))
            is CreditAccount.ExternalAccount ->
                view.showIbanAccount(mapIbanAccount(account, response.hasMoreAccounts))
        }
    }

    private fun mapIbanAccount(
        account: CreditAccount.ExternalAccount,
        hasMoreAccounts: Boolean
    ): AccountDisplayModel.ExternalAccountDisplayModel {
        return AccountDisplayModel.ExternalAccountDisplayModel(
            accountName = account.accountName,
            formattedIban = ibanFormatter.formatIban(account.iban),
            accountId = account.accountId,
            titleDrawable = moreAccountsVisibility(hasMoreAccounts)
        )
    }

    /**
     * Internal IBANs go through the masked-number formatter, not the IBAN formatter. futureBalance
     * stays null when availableBalance is null, so no second amount is formatted.
     */
    private fun mapBalanceAccount(
        account: CreditAccount.InternalAccount,
        hasMoreAccounts: Boolean
    ): AccountDisplayModel.InternalAccountDisplayModel.CreditAccountDisplayModel {
        return with(account) {
            AccountDisplayModel.InternalAccountDisplayModel.CreditAccountDisplayModel(
                accountName = accountName,
                formattedIban = accountNumberFormatter.formatWithPattern(iban),
                accountId = accountId,
                titleDrawable = moreAccountsVisibility(hasMoreAccounts),
                balance = currencyFormatter.formatCurrency(balance),
                isBalancePositive = balanceFormatChecker.isPositiveBalance(balance),
                futureBalance = availableBalance?.let { currencyFormatter.formatCurrency(it) }
            )
        }
    }

    /**
     * Returns the chevron resource id when another account is available. Otherwise it returns 0,
     * which Android treats as no resource, so no icon is drawn.
     */
    private fun moreAccountsVisibility(hasMoreAccounts: Boolean): Int =
        if (hasMoreAccounts) TransferResourceIdsSecondary.ic_chevron_blue else 0

    /**
     * Plain pass-through to the view; the presenter keeps no state of its own.
     */
    fun hideProgress() = view.hideProgress()
}
