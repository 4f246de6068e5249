/*
 * Turns debtor accounts into formatted AccountItem rows for an AccountListView, and passes the
 * empty and failure states straight through. Balances are always formatted as euros with two
 * digits, whatever currency the account holds.
 */
package fr.lorveto.pisp.account.infrastructure

import android.content.res.Resources
import fr.lorveto.pisp.R
import fr.lorveto.pisp.account.domain.DebtorAccount
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.entity.currencies.Currency
import java.math.BigDecimal

class AccountListPresenter(
    private val view: AccountListView,
    private val currencyFormatter: CurrencyFormatter,
    private val resources: Resources
) {

    private fun formatBalance(balance: BigDecimal): String = currencyFormatter.formatNumber(
        value = balance,
        currencyCode = Currency.EURO.code,
        maxDigits = 2,
        decimalCount = Currency.EURO.decimalCount
    )

    fun showEmpty() {
        view.showEmpty()
    }

    fun showAccounts(accounts: List<DebtorAccount>) {
        // Each identification shows only its last four characters inside the debtorAccountLabel
        // string, so it must be at least four characters long; for example, "FR7612345678" gives
        // "5678".
        view.displayAccounts(accounts.map { account ->
            AccountItem(
                label = account.label,
                identification = resources.getString(
                    R.string.debtorAccountLabel,
                    account.identification.substring(
                        account.identification.length - 4,
                        account.identification.length
                    )
                ),
                amount = formatBalance(account.amount)
            )
        })
    }

    fun showFailure() {
        view.showFailure()
    }
}
