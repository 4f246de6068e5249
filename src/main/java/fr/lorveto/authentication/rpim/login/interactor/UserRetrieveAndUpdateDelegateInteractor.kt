/*
 * Builds the User saved at a successful login by merging the server's user information with any
 * stored user for the same identifier. Stored values such as custom name, avatar, flags, offline
 * token configuration, fingerprint setting and bot id are kept when present, while name, visit,
 * segment and other server fields are always refreshed. Helpers derive the segment, avatar
 * placeholder and warning flags, and the clock supplies the login date.
 */
package fr.lorveto.authentication.rpim.login.interactor

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.authentication.entity.AuthenticationConfiguration
import fr.lorveto.authentication.interactor.EPrivateSubscriptionInteractor
import fr.lorveto.authentication.rpim.domain.RpimUserInformation
import fr.lorveto.shared.entity.user.OfflineTokenConfiguration
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.user.repository.UserRepository
import org.threeten.bp.Clock
import org.threeten.bp.LocalDateTime

class UserRetrieveAndUpdateDelegateInteractor(
    private val ePrivateInteractor: EPrivateSubscriptionInteractor,
    private val avatarPlaceholderDelegateInteractor: UserTypeResolver,
    private val userRepository: UserRepository,
    private val infosClientRepository: AuthenticationRepository,
    private val clock: Clock
) {

    /**
     * Only BPF triggers the e-private check, so other segments make no call; an Unknown result
     * falls back to plain BPF rather than failing.
     */
    private fun resolveSegment(segment: ProfileType): ProfileType {
        return if (segment == ProfileType.BPF) {
            when (val ePrivateResult = ePrivateInteractor.checkEPrivate()) {
                is EPrivateSubscriptionInteractor.EPrivateResult.Success -> {
                    if (ePrivateResult.isEPrivate) {
                        ProfileType.BPF_E_PRIVATE
                    } else {
                        segment
                    }
                }
                EPrivateSubscriptionInteractor.EPrivateResult.Unknown -> {
                    segment
                }
            }
        } else {
            segment
        }
    }

    /**
     * A stored placeholder wins; a new one is picked only when none is stored, from the name,
     * segment and underage flag.
     */
    private fun resolveAvatar(
        existingUser: User?,
        userInformation: RpimUserInformation,
        isUnderage: Boolean
    ) = existingUser?.avatarPlaceholder
            ?: avatarPlaceholderDelegateInteractor.pickUserType(userInformation.name, userInformation.segment, isUnderage)

    /**
     * An existing user's flags are kept whole; a new user gets both warnings equal to
     * shouldEnrollUser, e.g. a guest login with false gets both flags false.
     */
    private fun resolveWarningFlags(
        existingUser: User?,
        authenticationConfiguration: AuthenticationConfiguration
    ): Map<String, Boolean> {

        val shouldEnrollUser = authenticationConfiguration.shouldEnrollUser

        return existingUser?.flags ?: mapOf(
            "shouldShowSmsWarning" to shouldEnrollUser,
            "isNotificationEnabled" to shouldEnrollUser
        )
    }

    /**
     * connectionCount adds one to the stored count, so 4 becomes 5, or starts at 1 when no user
     * was found; isGuest is the inverse of shouldEnrollUser.
     */
    fun buildUser(authenticationConfiguration: AuthenticationConfiguration, userInformation: RpimUserInformation): User {

        // A network exception of this type during the lookup is swallowed, so the login continues
        // as for a first-time user.
        val existingUser = try {
            userRepository.findUser(authenticationConfiguration.identifier)
        } catch (e: BnpNetworkException) {
            null
        }

        // The same value feeds both the isUnderage field and the avatar choice.
        val isUnderage = infosClientRepository.isAuthenticated

        // The map plus operator adds or overwrites the keypassEasyReenrollment key, so it always
        // carries the current server value, even for existing users.
        val warningFlags = resolveWarningFlags(existingUser, authenticationConfiguration) + ("keypassEasyReenrollment" to userInformation.canUseKeypassEasyReenrollment)

        // For every user, identifier comes from the configuration and unencryptedIdentifier from
        // the server.
        return User(
            identifier = authenticationConfiguration.identifier,
            authentName = userInformation.name,
            lastVisit = userInformation.lastVisit,
            segment = resolveSegment(userInformation.segment),
            flags = warningFlags,
            customName = existingUser?.customName,
            offlineTokenConfiguration = existingUser?.offlineTokenConfiguration ?: OfflineTokenConfiguration(),
            isGuest = !authenticationConfiguration.shouldEnrollUser,
            isRepresentative = userInformation.isRepresentative,
            connectionCount = existingUser?.connectionCount?.plus(1) ?: 1,
            knowYourCustomerIndicator = userInformation.knowYourCustomerIndicator,
            avatar = existingUser?.avatar,
            avatarPlaceholder = resolveAvatar(existingUser, userInformation, isUnderage),
            unencryptedIdentifier = userInformation.identifier,
            lastLoginDate = LocalDateTime.now(clock),
            iKpiPhysical = userInformation.iKpiPhysical,
            userType = authenticationConfiguration.userType,
            idSeconde = userInformation.idSeconde,
            fingerprintAuthentication = existingUser?.fingerprintAuthentication,
            isUnderage = isUnderage,
            userIdFromBot = existingUser?.userIdFromBot
        )
    }
}
