/*
 * Turns account results into calls on the view, converting domain accounts into
 * MobileoAccountViewModel items. One entry point takes single-account interactor results and
 * another takes repository list results. Success or failure decides whether the view shows an
 * account, a list or an error, and whether it hides the selector.
 */
package fr.lorveto.mobileo.account.infrastructure

import fr.lorveto.mobileo.account.domain.Account
import fr.lorveto.mobileo.account.interactors.AccountResult as InteractorAccountResult
import fr.lorveto.mobileo.infrastructure.MobileoAccountViewModel

class AccountPresenter(private val view: AccountView) {

    private fun toAccountItem(account: Account): MobileoAccountViewModel {
        return MobileoAccountViewModel(
            account.accountId,
            account.accountTitle,
            account.accountCode
        )
    }

    /**
     * An interactor Empty result is shown as an error, the same as a repository Failure.
     */
    fun handleInteractorResponse(accountResponse: InteractorAccountResult) {
        when (accountResponse) {
            is InteractorAccountResult.Success ->
                view.showAccount(toAccountItem(accountResponse.account))
            is InteractorAccountResult.Empty ->
                view.showError()
        }
    }

    fun handleAccountResponse(response: AccountResult) {
        when (response) {
            is AccountResult.Success -> {
                val accountList = response.response.map { toAccountItem(it) }
                // An empty list is shown as an error, because first() needs at least one element.
                if (accountList.isEmpty()) {
                    view.showError()
                    return
                }
                // The first account is always shown. Two or more accounts also go to the selector,
                // and exactly one hides it: three accounts give showAccount then showAccountList.
                view.showAccount(accountList.first())
                if (accountList.size > 1){
                    view.showAccountList(accountList)
                }
                if (accountList.size == 1) {
                    view.hideAccountSelector()
                }
            }
            is AccountResult.Failure -> view.showError()
        }
    }
}
