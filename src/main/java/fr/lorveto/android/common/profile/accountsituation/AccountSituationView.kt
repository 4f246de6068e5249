/*
 * Declares the callbacks a screen implements to receive a list of accounts, a single account
 * situation, load or general errors, and a loading state.
 */
package fr.lorveto.android.common.profile.accountsituation

import fr.lorveto.android.common.profile.displaymodel.AccountSituationDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface AccountSituationView {
    fun showAccounts(accounts: List<AccountSituationDisplayModel>)

    fun showAccountSituation(account: AccountSituationDisplayModel)

    fun showLoadError(error: ErrorDisplayModel)

    fun showError(error: ErrorDisplayModel)

    fun showLoading()
}
