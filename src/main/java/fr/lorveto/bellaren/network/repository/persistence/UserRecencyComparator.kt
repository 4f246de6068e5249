/*
 * Sorts users by lastLoginDate, newest first, by swapping the arguments to compareValues, so users
 * with a null date come last.
 */
package fr.lorveto.bellaren.network.repository.persistence

import fr.lorveto.shared.entity.user.User

class UserRecencyComparator : Comparator<User> {
    override fun compare(o1: User, o2: User): Int {

        return compareValues(o2.lastLoginDate, o1.lastLoginDate)
    }
}
