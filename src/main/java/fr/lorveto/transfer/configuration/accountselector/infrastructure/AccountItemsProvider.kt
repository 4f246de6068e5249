/*
 * Supplies the rows the account selector list displays, as AccountListItem values.
 */
package fr.lorveto.transfer.configuration.accountselector.infrastructure

interface AccountItemsProvider {
    fun getAccountItems(): List<AccountListItem>
}
