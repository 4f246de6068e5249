/*
 * Display callbacks the account list presenter drives: full list, current selection and error
 * state.
 */
package fr.lorveto.checkopposition.infrastructure

interface CheckAccountListView {

    fun showAccounts(accounts: List<CheckAccountViewModel>)

    fun showSelectedAccount(account: CheckAccountViewModel)

    fun showError()
}
