/*
 * Receives either the account rows to display or the empty state.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.chooseaccount

interface AccountListView {
    fun showAccounts(accounts: List<AccountListItem>)
    fun showEmptyState()
}
