/*
 * Screen callbacks that AccountListPresenter drives: an empty, populated or failed list.
 */
package fr.lorveto.pisp.account.infrastructure

interface AccountListView {
    fun showEmpty()
    fun displayAccounts(accounts: List<AccountItem>)
    fun showFailure()
}
