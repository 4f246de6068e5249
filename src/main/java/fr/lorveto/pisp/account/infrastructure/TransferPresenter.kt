/*
 * Formats transfer data for a TransferView: the selected debtor account as an AccountItem, the
 * charge as a resource string, and the creditor details. The not-found, failure and progress calls
 * pass straight through. TransferInteractor drives every method here.
 */
package fr.lorveto.pisp.account.infrastructure

import android.content.res.Resources
import fr.lorveto.pisp.R
import fr.lorveto.pisp.account.domain.DebtorAccount
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.entity.currencies.Currency
import java.math.BigDecimal

class TransferPresenter(
    private val view: TransferView,
    private val currencyFormatter: CurrencyFormatter,
    private val resources: Resources
) {

    private fun formatBalance(balance: BigDecimal): String = currencyFormatter.formatNumber(
        value = balance,
        currencyCode = Currency.EURO.code,
        maxDigits = 2,
        decimalCount = Currency.EURO.decimalCount
    )

    /**
     * Builds the same row as AccountListPresenter: the last four identification characters go into
     * debtorAccountLabel, and the balance becomes euros with two digits. The identification must
     * have at least four characters.
     */
    fun showDebtorAccount(debtorAccount: DebtorAccount) {
        val accountVO = AccountItem(
            label = debtorAccount.label,
            identification = resources.getString(
                R.string.debtorAccountLabel,
                debtorAccount.identification.substring(
                    debtorAccount.identification.length - 4,
                    debtorAccount.identification.length
                )
            ),
            amount = formatBalance(debtorAccount.amount)
        )
        view.showDebtorAccount(accountVO)
    }

    /**
     * The BigDecimal charge goes to the chargeDescription resource unformatted, so how it looks
     * depends on that string's format specifier.
     */
    fun showTransferCharge(transferCharge: BigDecimal) {
        val chargeDescription = resources.getString(
            R.string.chargeDescription,
            transferCharge
        )
        view.showChargeDescription(chargeDescription)
    }

    /**
     * The view learns only whether any charge bearer option exists, not which ones; an empty list
     * gives false.
     */
    fun showCreditorDetails(creditorName: String, amount: BigDecimal, chargeBearerAvailable: List<String>) {
        view.showCreditorDetails(creditorName, amount, chargeBearerAvailable.isNotEmpty())
    }

    fun showNotFound() {
        view.showNotFound()
    }

    fun showFailure() {
        view.showFailure()
    }

    fun hideProgress() {
        view.hideProgress()
    }
}
