package fr.lorveto.multiprofile

import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserRepository

/**
 * Filters users for multi-profile display:
 * - Excludes the current profile
 * - Keep only user with different segment
 * - Returns the first secondary profile found, or null on a network error
 */
class MultiProfileUsersHelper(
    private val userRepository: UserRepository,
    private val sessionRepository: SessionStore,
) {
    /**
     * The session profile and segment are read again for every user; an empty list or no match
     * gives null.
     */
    fun findSecondaryProfile(): User? =
        try {
            userRepository.getAllUsers()
                .filter { user ->
                    user.identifier != sessionRepository.profile.identifier
                }
                .firstOrNull { user -> user.segment != sessionRepository.segment }
        } catch (e: BnpNetworkException) {
            null
        }
}
