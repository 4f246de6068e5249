package fr.lorveto.core.interactors.hubsavings.families

import fr.lorveto.shared.entity.account.AccountOwner

/** Compare and sort [AccountOwner] by the label of [AccountOwner.indicator]*/
internal class OwnerNameComparator : Comparator<AccountOwner> {
    /**
     * Sorts by indicator label, not by the formatted full name used for lookup.
     */
    override fun compare(a: AccountOwner, b: AccountOwner): Int =  compareValues(a.lastName, b.lastName)
}
