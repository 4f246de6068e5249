/*
 * Orders users by lastLoginDate, newest first, with null dates sorting last.
 */
package fr.lorveto.core.interactors

import fr.lorveto.shared.entity.user.User

class DescendingUserComparator : Comparator<User> {
    override fun compare(first: User, second: User): Int = compareValues(second.lastLoginDate, first.lastLoginDate)
}
