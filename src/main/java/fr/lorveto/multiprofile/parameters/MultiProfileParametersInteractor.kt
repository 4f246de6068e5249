package fr.lorveto.multiprofile.parameters

import fr.lorveto.multiprofile.MultiProfileUsersHelper
import fr.lorveto.shared.entity.user.User
import fr.lorveto.user.repository.UserRepository

/**
 * Interactor for multi-profile parameters flow
 * Handles data retrieval and deletion logic
 */
class MultiProfileParametersInteractor(
    private val userRepository: UserRepository,
    private val multiProfileUsersHelper: MultiProfileUsersHelper,
) {
    /**
     * Delete the other secondary profile
     * @return true if a secondary profile was found and deleted, false otherwise
     */
    fun deleteOtherProfile(): Boolean {
        // A network error here also yields null, so deletion reports false without trying.
        val profileToDelete = multiProfileUsersHelper.findSecondaryProfile()

        return if (profileToDelete != null) {
            // Only the first matching profile is deleted; any further one with another segment
            // remains.
            userRepository.deleteUser(profileToDelete.identifier)
            true
        } else {
            false
        }
    }

    /**
     * Get the secondary profile for display
     * @return the secondary profile if enrolled, null otherwise
     */
    fun getSecondaryProfile(): User? {
        // Null covers both no enrolled profile and a network error.
        return multiProfileUsersHelper.findSecondaryProfile()
    }
}
