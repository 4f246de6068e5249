/*
 * Turns deposit-opening domain data and amount limits into localized strings and view calls. Range
 * and limit messages come from string resources with the amounts substituted. showAccounts either
 * signals a generic error when there are no debitable accounts, or builds a view model whose
 * helper text states the allowed range.
 */
package fr.lorveto.livreta.versementouverture.infrastructure

import android.content.res.Resources
import fr.lorveto.livreta.R
import fr.lorveto.livreta.common.domain.Account
import fr.lorveto.livreta.common.domain.LivretAVersementOuverture

class VersementOuverturePresenter(private val resources: Resources, private val view: VersementOuvertureView) {

    fun getAmountRangeMessage(minimumAmount: Int, maximumAmount: Int): String =
        resources.getString(R.string.initial_amount_helper_text, minimumAmount, maximumAmount)

    fun getMaximumAmountMessage(maximumAmount: Int): String =
        resources.getString(R.string.maximum_amount_reached, maximumAmount)

    fun getMinimumAmountMessage(minimumAmount: Int): String =
        resources.getString(R.string.minimum_amount_reached, minimumAmount)

    fun showMaximumAmountError(maximumAmount: Int) {
        // The minimum and maximum limit errors go through the helper text, whereas the range error
        // below uses showAmountError.
        view.showAmountHelper(getMaximumAmountMessage(maximumAmount))
    }

    fun showMinimumAmountError(minimumAmount: Int) {
        view.showAmountHelper(getMinimumAmountMessage(minimumAmount))
    }

    fun showError(errorMessage: String) {
        view.showErrorMessage(errorMessage)
    }

    fun showAmountRangeError(minimumAmount: Int, maximumAmount: Int) {
        view.showAmountError(getAmountRangeMessage(minimumAmount, maximumAmount))
    }

    fun showNoAccounts() {
        // showGenericError and showErrorMessage are inherited from LivretaView.
        view.showGenericError()
    }

    fun showAccountsLoadFailure() {
        view.showAccountsError()
    }

    fun showAccounts(versementOuverture: LivretAVersementOuverture) {
        // With no accounts there is nothing to pick, so no view model is built and the generic
        // error is shown instead.
        if (versementOuverture.automaticDebitedAccounts.isEmpty()) {
            showNoAccounts()
            return
        }
        view.showAccounts(toViewModel(versementOuverture))
    }

    fun toViewModel(versementOuverture: LivretAVersementOuverture): LivretAVersementOuvertureViewModel =
        LivretAVersementOuvertureViewModel(
            accounts = versementOuverture.automaticDebitedAccounts.map(::toAccountItem),
            selectedAccount = versementOuverture.selectedAccount?.let(::toAccountItem),
            amountHelperText = getAmountRangeMessage(
                minimumAmount = versementOuverture.initialAmount,
                maximumAmount = versementOuverture.capAmount
            ),
            amount = versementOuverture.amount?.toString()
        )

    fun toAccountItem(account: Account): LivretAVersementOuvertureViewModel.Account =
        LivretAVersementOuvertureViewModel.Account(id = account.id, label = account.label)
}
