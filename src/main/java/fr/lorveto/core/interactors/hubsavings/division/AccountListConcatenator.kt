/*
 * Concatenates two account lists, first list before second, duplicates kept; mergeAccountMaps
 * passes it to mergeMaps to combine account lists.
 */
package fr.lorveto.core.interactors.hubsavings.division

import fr.lorveto.shared.entity.account.RawAccount

object AccountListConcatenator : (List<RawAccount>, List<RawAccount>) -> List<RawAccount> {

    override fun invoke(accountsOfMap1: List<RawAccount>, accountsOfMap2: List<RawAccount>): List<RawAccount> {
        return accountsOfMap1 + accountsOfMap2
    }
}
