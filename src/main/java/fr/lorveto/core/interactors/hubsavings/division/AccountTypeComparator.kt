/*
 * Orders accounts by ascending family id, so accounts of one family sit together after a sort.
 */
package fr.lorveto.core.interactors.hubsavings.division

import fr.lorveto.shared.entity.account.RawAccount

class AccountTypeComparator : Comparator<RawAccount> {

    override fun compare(accountWithType1: RawAccount, accountWithType2: RawAccount): Int {
        return compareValues(accountWithType1.family.id, accountWithType2.family.id)
    }

}
