package fr.lorveto.core.interactors.hubsavings.families

import fr.lorveto.shared.entity.account.RawAccount

/**
 * A comparator for [RawAccount] objects.
 *
 * This comparator sorts [RawAccount] instances by their family ID.
 */
class AccountKeyComparator : Comparator<RawAccount> {
    /**
     * Compares two [RawAccount] objects for order.
     *
     * @param a the first account to compare.
     * @param b the second account to compare.
     * @return a negative integer, zero, or a positive integer as the first account is ordered before, at the same position, or after the second account in the specified order.
     */
    override fun compare(a: RawAccount, b: RawAccount): Int =
        compareValues(a.family.id, b.family.id)
}
