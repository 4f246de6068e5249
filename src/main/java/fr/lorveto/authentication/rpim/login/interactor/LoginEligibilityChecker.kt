/*
 * Decides whether a new login is blocked, based on the stored users, the authentication
 * configuration and the device kind. The user list is read once and shared by two stages. First, a
 * skip check clears the login when enrollment is off, the list is empty, or an identifier matches.
 * Only if that fails do the device-specific rules apply: phones look at pro status and other
 * devices cap the user count.
 */
package fr.lorveto.authentication.rpim.login.interactor

import fr.lorveto.authentication.entity.AuthenticationConfiguration
import fr.lorveto.authentication.rpim.domain.RpimUserInformation
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.user.repository.UserRepository

/**
 * Tells if a user can log-in or not.
 */
class LoginEligibilityChecker(
    private val userRepository: UserRepository,
    private val deviceManager: DeviceInfoManager
) {

    /**
     * Tells whether the login must be blocked or not. It is never blocked when:
     * − Enrollment not necessary
     * − No users registered
     * − User found on device
     *
     * @return true when login must be blocked
     */
    @Throws(NetworkException::class)
    fun isLoginBlocked(authenticationConfiguration: AuthenticationConfiguration, userInformation: RpimUserInformation): Boolean {
        // May throw NetworkException, which the annotation above declares to callers.
        val userList = userRepository.getAllUsers()
        val isMatch = isVerificationSkipped(authenticationConfiguration, userList, userInformation)
        return if (isMatch) {
            false
        } else {
            // On a phone, any stored user with the same pro status blocks the login. For example,
            // a stored pro user blocks a new pro login but lets a non-pro one through.
            if (deviceManager.isPhone) {
                matchesUserType(userList, userInformation)
            } else {
                // Other devices only cap the count: with 6 stored users the login is blocked, with
                // 5 it is allowed.
                userList.size >= MAX_USER_COUNT
            }
        }
    }

    private fun isVerificationSkipped(
        authenticationConfiguration: AuthenticationConfiguration,
        userList: List<User>,
        userInformation: RpimUserInformation
    ): Boolean {
        // The checks short-circuit, so identifiers are compared only when enrollment is on and the
        // list is non-empty.
        return isAuthenticationDisabled(authenticationConfiguration) || userList.isEmpty() ||
            hasMatchingIdentifier(userList, userInformation.identifier, authenticationConfiguration.identifier)
    }

    private fun isAuthenticationDisabled(authenticationConfiguration: AuthenticationConfiguration): Boolean {
        return !authenticationConfiguration.shouldEnrollUser
    }

    private fun hasMatchingIdentifier(userList: List<User>, identifier: String, messageIdentifier: String): Boolean {
        return userList.any {
            // Leading zeros are stripped on both sides before comparing unencrypted identifiers,
            // so "00123" matches "123". The identifier field is compared exactly. A null
            // unencryptedIdentifier never equals either string. Both the user's identifier and the
            // configuration's identifier are tried.
            it.unencryptedIdentifier?.trimStart('0') == identifier.trimStart('0') ||
                it.unencryptedIdentifier?.trimStart('0') == messageIdentifier.trimStart('0') ||
                it.identifier == identifier ||
                it.identifier == messageIdentifier
        }
    }

    private fun matchesUserType(userList: List<User>, userInformation: RpimUserInformation): Boolean {
        return hasSameUserType(userList, userInformation)
    }

    private fun hasSameUserType(userList: List<User>, userInformation: RpimUserInformation): Boolean {
        return userList.any {
            it.segment.isPro() == userInformation.segment.isPro()
        }
    }

    companion object {
        private const val MAX_USER_COUNT = 6
    }
}
