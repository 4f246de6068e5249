/*
 * Orders RawAccounts by ascending family code; getSortedAccounts uses it as the first sort key.
 */
package fr.lorveto.comptes.interactors

import fr.lorveto.shared.entity.account.RawAccount

class AccountCodeComparator : Comparator<RawAccount> {
    override fun compare(a: RawAccount, b: RawAccount) = compareValues(
        a.family.code,
        b.family.code
    )
}
