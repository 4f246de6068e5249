/*
 * Picks a default avatar profile for a new user. An ordered candidate list is chosen from the
 * segment, the underage flag and the display name, and the first candidate not already used as an
 * avatarPlaceholder by a stored user is returned. When every candidate is taken, the first one is
 * reused, so two users can share a profile.
 */
package fr.lorveto.authentication.rpim.login.interactor

import fr.lorveto.shared.entity.user.DefaultProfile
import fr.lorveto.shared.entity.user.DefaultProfile.DEFAULT_FREELANCE
import fr.lorveto.shared.entity.user.DefaultProfile.DEFAULT_MAN
import fr.lorveto.shared.entity.user.DefaultProfile.DEFAULT_UNDERAGE
import fr.lorveto.shared.entity.user.DefaultProfile.DEFAULT_WOMAN
import fr.lorveto.shared.entity.user.DefaultProfile.PLACEHOLDER_3
import fr.lorveto.shared.entity.user.DefaultProfile.PLACEHOLDER_4
import fr.lorveto.shared.entity.user.DefaultProfile.PLACEHOLDER_5
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.user.repository.UserRepository

/**
 * Tells which default profile to give to a user.
 */
class UserTypeResolver(
    private val userRepository: UserRepository,
    private val applicationName: ApplicationName
) {
    /**
     * Returns the first default profile not yet used by a stored user, or the first candidate if all are used.
     */
    @Throws(NetworkException::class)
    fun pickUserType(authentName: String, userSegment: ProfileType, isUnderage: Boolean): DefaultProfile {
        val currentProfiles = userRepository.getAllUsers().map { it.avatarPlaceholder }
        // Branch order sets priority: a HELLOBANK pro user gets freelance types even when underage
        // or with a civility prefix, and underage beats the prefix.
        val candidateTypes = when {
            isHelloBankPro(userSegment) -> freelanceTypes
            isUnderage -> underageTypes
            hasCivilityPrefix(authentName) -> womanFirstTypes
            else -> defaultTypes
        }
        // For example, with DEFAULT_MAN and DEFAULT_WOMAN already used, defaultTypes yields
        // PLACEHOLDER_3. If all five are used, it yields DEFAULT_MAN.
        return candidateTypes.firstOrNull { !currentProfiles.contains(it) } ?: candidateTypes.first()
    }

    /**
     * Case-sensitive prefix test against each entry in civilityPrefixes.
     */
    private fun hasCivilityPrefix(displayFirstName: String) = civilityPrefixes.any(displayFirstName::startsWith)

    private fun isHelloBankPro(userSegment: ProfileType) = applicationName == ApplicationName.HELLOBANK && userSegment == ProfileType.PRO

    companion object {
        private val civilityPrefixes = listOf("Mme", "Mlle")

        private val placeholderTypes = arrayOf(PLACEHOLDER_3, PLACEHOLDER_4, PLACEHOLDER_5)

        /**
         * Each list starts with its preferred profile and ends with the three shared placeholders;
         * underageTypes leaves out DEFAULT_WOMAN.
         */
        private val defaultTypes = listOf(DEFAULT_MAN, DEFAULT_WOMAN, *placeholderTypes)
        private val womanFirstTypes = listOf(DEFAULT_WOMAN, DEFAULT_MAN, *placeholderTypes)
        private val freelanceTypes = listOf(DEFAULT_FREELANCE, DEFAULT_MAN, DEFAULT_WOMAN, *placeholderTypes)
        private val underageTypes = listOf(DEFAULT_UNDERAGE, DEFAULT_MAN, *placeholderTypes)
    }
}
