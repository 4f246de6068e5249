/*
 * Keeps push notification state in step across four places: the backend configuration, the
 * check-scan token API, the session user's flags and a local disabled marker. Callers pass a
 * ProfileNotification describing the device, and saveConfiguration combines it with the login
 * value of instanceIdRepository and a status. syncCheckScanToken sends that same login value to
 * the scan processor. The flags isNotificationEnabled, isJalriLorAuthenticated and
 * shouldShowSmsWarning are read from the session profile and written back through userRepository.
 */
package fr.lorveto.profile.core.profilenotification

import fr.lorveto.core.checkscan.CheckScanUpdatePushTokenConfig
import fr.lorveto.core.checkscan.ScanCallException
import fr.lorveto.core.checkscan.repository.ScanProcessor
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository

open class ProfileNotificationService(
        val profileNotificationRepository: ProfileNotificationRepository,
        val sessionRepository: SessionStore,
        val userRepository: UserRepository,
        val instanceIdRepository: UserCredentialsRepository,
        val accountListRepository: AccountRepository,
        val checkScanUpdatePushTokenRepository: ScanProcessor,
        val notificationDisabledDuringLastSessionRepository: ProfileNotificationDisabledRepository
) {

    @Throws(ScanCallException::class)
    open fun clearPushToken() {
        // The status is false and the current login is passed as the old token with an empty new
        // token, so the scan API sees the token being dropped.
        checkScanUpdatePushTokenRepository.processScan(
                CheckScanUpdatePushTokenConfig(status = false, oldPushToken = instanceIdRepository.login, newPushToken = "")
        )
    }

    /**
     * Save configuration on backend.
     */
    @Throws(ProfileNotificationException::class)
    fun saveConfiguration(
            identifier: String?,
            profile: ProfileNotification,
            status: Boolean
    ) {
        // The token comes from instanceIdRepository.login at call time, so this must run before
        // clearCredentials if the current token is to be sent.
        profileNotificationRepository.saveConfiguration(
                ProfileNotificationConfiguration(
                        deviceId = profile.deviceId,
                        OSVersion = profile.OSVersion,
                        deviceName = profile.deviceName,
                        deviceType = profile.deviceType,
                        appVersion = profile.appVersion,
                        appId = profile.appId,
                        status = status,
                        token = instanceIdRepository.login,
                        idCrypt = identifier
                )
        )
    }

    /**
     * Update notifications preferences in session.
     *
     * @param enabled notifications currently enabled
     */
    @Throws(ProfileNotificationException::class, ScanCallException::class, BnpNetworkException::class)
    open fun updateNotificationEnabled(profile: ProfileNotification, enabled: Boolean) {
        // Only SessionStore.SessionException is swallowed, so a missing session makes this a
        // no-op; backend and scan failures still propagate.
        try {
            // Steps run in a fixed order: the backend save, then the scan sync, then the local
            // user save, then the marker. A throw at any step skips every later one, so the
            // session flags only change after both remote calls succeed.
            val user = sessionRepository.profile
            // If the current user is authenticated, we save the profile
            if (user.isRegularUser) {
                // Save configuration on backend
                saveConfiguration(identifier = null, profile = profile, status = enabled)
                // Update profile object
                val updatedUser = user.copy(flags = user.flags + listOf(
                        "shouldShowSmsWarning" to true,
                        "isNotificationEnabled" to enabled
                ))
                // The flag is read from updatedUser, but the copy only added the two notification
                // flags, so this reflects the existing authentication state.
                syncCheckScanToken(isAuthenticated = updatedUser.hasFlag("isJalriLorAuthenticated"),
                        status = enabled)
                // Save updated user object to session
                userRepository.saveUser(updatedUser)

                // Disabling sets the marker and enabling clears it, so the marker tracks the last
                // choice made in a regular-user session.
                if (!enabled) {
                    notificationDisabledDuringLastSessionRepository.markDisabled()
                } else {
                    notificationDisabledDuringLastSessionRepository.clearDisabled()
                }
            }
        } catch (ignored: SessionStore.SessionException) {
        }
    }

    /**
     * Update authenticated for scan to pay in session.
     */
    @Throws(BnpNetworkException::class)
    open fun markJalriLorAuthenticated() {
        try {
            val user = sessionRepository.profile
            // If the current user is authenticated, we save the profile
            if (user.isRegularUser) {
                // Adds or overwrites the single flag on a copy, leaving every other flag as it
                // was.
                val updatedUser = user.copy(flags = user.flags + ("isJalriLorAuthenticated" to true))
                // Save updated user object to session
                userRepository.saveUser(updatedUser)
            }
        } catch (ignored: SessionStore.SessionException) {
        }
    }

    /**
     * Update token in scan API.
     *
     * @param isAuthenticated true if authenticated for check scan
     */
    @Throws(ScanCallException::class)
    fun syncCheckScanToken(isAuthenticated: Boolean?, status: Boolean) {
        // Null and false both skip the call, so only users already marked as authenticated for
        // scanning reach the scan API.
        if (isAuthenticated != null) {
            if (isAuthenticated) {
                // The same value is sent as old and new token, so only the status changes on the
                // scan side.
                val cryptCurrentToken = instanceIdRepository.login
                checkScanUpdatePushTokenRepository.processScan(
                        CheckScanUpdatePushTokenConfig(status = status, oldPushToken = cryptCurrentToken, newPushToken = cryptCurrentToken)
                )
            }
        }
    }

    /**
     * Does nothing unless the user's isNotificationEnabled flag is set, and in that case
     * credentials are always cleared afterwards.
     */
    @Throws(ProfileNotificationException::class)
    open fun disableNotifications(user: User, profile: ProfileNotification) {
        if (user.hasFlag("isNotificationEnabled")) {
            try {
                // Notify scan backend for token switch
                syncCheckScanToken(isAuthenticated = user.hasFlag("isJalriLorAuthenticated"), status = false)
                // Runs after the scan sync, so a scan failure skips the backend save, and it uses
                // the user's identifier as idCrypt.
                saveConfiguration(identifier = user.identifier, profile = profile, status = false)
            } catch (te: ProfileNotificationException) {
                // Unable to disable notifications, rethrow as is
                throw te
            } catch (e: ScanCallException) {
                // Unable to call scan api. Throw save profile exception
                throw ProfileNotificationException(e)
            } finally {
                // Runs on success and on either failure, after both calls have read the login
                // value they need.
                instanceIdRepository.clearCredentials()
            }
        }
    }

    /**
     * Reports whether the SMS warning should be shown and resets it in one call. Example: flag
     * true with no eligible account returns false, and the flag is still cleared.
     */
    @Throws(BnpNetworkException::class)
    open fun checkAndClearSmsWarning(): Boolean {
        val profile = sessionRepository.profile
        // Accounts are always fetched, whatever the flag says
        val hasSmsEligibleAccount = accountListRepository.accounts.any { it.isSmsServiceEligible }
        // Both conditions are required: true only when the flag is set and at least one account is
        // SMS-service eligible.
        val smsWarning: Boolean = profile.hasFlag("shouldShowSmsWarning") && hasSmsEligibleAccount
        // The flag is set to false on the copy whatever its earlier value, so the warning is
        // reported at most once until it is set again.
        val updatedProfile = profile.copy(flags = profile.flags + ("shouldShowSmsWarning" to false))
        // Users who are not regular get the computed result, but their cleared flag is not saved.
        if (profile.isRegularUser) userRepository.saveUser(updatedProfile)
        return smsWarning
    }

    /**
     * A SessionException from reading the profile is passed on to the caller here rather than
     * swallowed.
     */
    @Throws(SessionStore.SessionException::class)
    open fun isNotificationEnabled(): Boolean = sessionRepository.profile.hasFlag("isNotificationEnabled")
}
