/*
 * Turns interactor results about checking accounts into calls on a CheckAccountListView. Each
 * domain CheckAccount is mapped to a CheckAccountViewModel with a formatted anonymised IBAN and a
 * holder type. A full list result selects its first entry and then shows every entry, while a
 * single-account result only updates the selection. Empty and failure results both end in the
 * view's error state.
 */
package fr.lorveto.checkopposition.infrastructure

import android.content.res.Resources
import fr.lorveto.checkopposition.R
import fr.lorveto.checkopposition.domain.AccountOwnerKind
import fr.lorveto.checkopposition.domain.CheckAccount
import fr.lorveto.checkopposition.interactor.CheckAccountResult
import fr.lorveto.checkopposition.interactor.CheckAccountsResult

class CheckAccountListPresenter(val view: CheckAccountListView, private val resources: Resources) {

    fun handleAccountListResponse(response: CheckAccountsResult) {
        when(response) {
            is CheckAccountsResult.Success -> {
                val accounts = response.checkAccountList.mapAccounts()
                // The selection is shown before the list, and first() needs a non-empty list
                // because an empty one throws NoSuchElementException.
                view.showSelectedAccount(accounts.first())
                view.showAccounts(accounts)
            }
            is CheckAccountsResult.CheckAccountsEmpty -> view.showError()
            is CheckAccountsResult.Failure -> view.showError()
        }
    }

    fun handleAccountResponse(response: CheckAccountResult) {
        when(response) {
            is CheckAccountResult.CheckAccountSuccess -> {
                view.showSelectedAccount(response.checkAccount.mapAccount())
            }
            is CheckAccountResult.CheckAccountEmpty -> view.showError()
        }
    }

    /**
     * The checking_account_format resource string receives the anonymised IBAN as its format
     * argument. Individual owners map to SOLO and Company owners to MULTIPLE, and the encrypted
     * IBAN is copied unchanged into the view model.
     */
    private fun CheckAccount.mapAccount(): CheckAccountViewModel =
        CheckAccountViewModel(
            this.accountName,
            String.format(resources.getString(R.string.checking_account_format), this.ibanAnonymous),
            this.accountOwnerName,
            when(this.accountOwnerType){
                is AccountOwnerKind.Individual ->  AccountHolderType.SOLO
                is AccountOwnerKind.Company -> AccountHolderType.MULTIPLE
            },
            this.ibanCrypted
        )

    private fun List<CheckAccount>.mapAccounts(): List<CheckAccountViewModel> =
        this.map { it.mapAccount() }
}
