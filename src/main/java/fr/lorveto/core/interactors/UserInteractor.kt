/*
 * Reads users from the repository: getUsers passes the list straight through, and
 * getMostRecentUser sorts it newest-login first and takes the head. A BnpNetworkException raised
 * by getUsers reaches the caller of getMostRecentUser unwrapped.
 */
package fr.lorveto.core.interactors

import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.user.exception.UserException
import fr.lorveto.user.repository.UserRepository

class UserInteractor(private val repository: UserRepository) {

    @Throws(UserException::class)
    fun getMostRecentUser(): User {
        // On an empty user list, UserException is thrown.
        return getUsers().sortedWith(DescendingUserComparator()).firstOrNull() ?: throw UserException()
    }

    @Throws(UserException::class)
    fun getUser(id: String): User {
        // Only a BnpNetworkException from the lookup is converted here, and it becomes a
        // UserException; any other exception propagates unchanged.
        try {
            return repository.findUser(id)
        } catch (exception: BnpNetworkException) {
            throw UserException()
        }
    }

    @Throws(BnpNetworkException::class)
    fun getUsers(): List<User> {
        return repository.getAllUsers()
    }
}
