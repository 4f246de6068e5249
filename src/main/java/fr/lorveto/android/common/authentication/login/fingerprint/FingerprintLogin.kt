/*
 * Logs a user in with a fingerprint. The cipher from the caller decrypts a token, and the token
 * and device id are placed into a stored template. A grid init step runs next, then a login
 * request is sent, and the authentication result becomes a FingerprintLoginResult or an exception.
 * A per-instance `locked` flag is set by failed template reads, fingerprint failures from the
 * server, lock() and clearUserSession. While it is set, login refuses to run. A successful login
 * writes the merged user to the session profile, sets the account level to FINGERPRINT and saves
 * the user in the repository.
 */
package fr.lorveto.android.common.authentication.login.fingerprint

import fr.lorveto.android.common.authentication.login.ThreatMetrixWrapper
import fr.lorveto.authentication.domain.AuthenticationResult
import fr.lorveto.authentication.domain.Blocked
import fr.lorveto.authentication.domain.Cancelled
import fr.lorveto.authentication.domain.Rejected
import fr.lorveto.authentication.entity.AuthenticationConfiguration
import fr.lorveto.authentication.interactor.AuthenticationStepResult
import fr.lorveto.authentication.rpim.af90.Af90Session
import fr.lorveto.authentication.rpim.af90.login.interactor.Af90LoginInteractor
import fr.lorveto.authentication.rpim.domain.RpimLoginRequest
import fr.lorveto.authentication.rpim.interactor.RpimLoginInteractor
import fr.lorveto.authentication.rpim.interactor.RpimMissingGridException
import fr.lorveto.authentication.rpim.login.interactor.LoginInteractor
import fr.lorveto.core.entity.fingerprint.FingerprintCryptoRequest
import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.core.interactors.fingerprint.FingerprintException
import fr.lorveto.core.interactors.fingerprint.FingerprintInteractor
import fr.lorveto.core.repository.authentication.LoginUrlStore
import fr.lorveto.core.repository.fingerprint.FingerprintTokenRepository
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.datasource.apim.af90.Af90AuthenticationInMemoryRepository
import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityRequest
import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityResponse
import fr.lorveto.shared.android.network.response.authentication.toJsonCASSecurityRequest
import fr.lorveto.shared.entity.DeviceInformation
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGrid
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridConfiguration
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType
import fr.lorveto.shared.entity.fingerprint.FingerprintAuthentication
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserRepository
import java.nio.charset.Charset
import java.security.GeneralSecurityException

/**
 * State lives per instance, so only callers sharing the same object see each other's locked and
 * pending flags.
 */
class FingerprintLogin(val templateRepository: FingerprintTokenRepository,
                       val userInteractor: UserInteractor,
                       private val sessionRepository: SessionStore,
                       private val userRepository: UserRepository,
                       private val fingerprintActivationInteractor: FingerprintInteractor,
                       private val listDeviceInformation: List<DeviceInformation>,
                       private val featureFlipper: FeatureFlipper,
                       private val initRpimInteractor: RpimLoginInteractor,
                       private val gridType: PasswordGridType,
                       private val deviceManager: DeviceInfoManager,
                       private val loginUrlRepository: LoginUrlStore,
                       private val rpimLoginInteractor: LoginInteractor,
                       private val af90ScaLoginInteractor: Af90LoginInteractor,
                       private val af90ScaInMemoryRepository: Af90Session,
                       private val af90AuthenticationInMemoryRepository: Af90AuthenticationInMemoryRepository,
                       private val threatMetrixWrapper: ThreatMetrixWrapper) {

    companion object

    /**
     * Set by a failed template read, a fingerprint failure from the server, lock() or
     * clearUserSession; only a successful template read resets it to false.
     */
    private var locked = false
    /**
     * Only stored and returned through setPendingAuthentication and isPendingAuthentication; no
     * logic in this class reads it.
     */
    private var pendingAuthentication = false

    /**
     * Enrolment means the stored user has fingerprintAuthentication data; clearUserSession nulls
     * it, so this returns false afterwards.
     */
    fun isFingerprintEnrolled(currentUserId: String) = userInteractor.getUser(currentUserId).fingerprintAuthentication != null

    /**
     * The feature flag is checked before the lock, so a locked instance still returns Disabled
     * when STRONG_AUTHENT_AF90 is off.
     */
    fun login(currentUserId: String, cryptoRequest: FingerprintCryptoRequest,
              isUserEnrolledToHCE: Boolean): FingerprintLoginResult {
        if (featureFlipper.isDisabled(FeatureFlag.STRONG_AUTHENT_AF90)) return FingerprintLoginResult.Disabled

        // Only readFingerprintTemplate clears the flag, and it runs after this check, so once
        // locked this method keeps throwing on this instance.
        if (isLocked()) {
            locked = true
            throw FingerprintLockedException()
        }

        return loginWithCryptoRequest(currentUserId, cryptoRequest, isUserEnrolledToHCE)
    }

    private fun loginWithCryptoRequest(currentUserId: String, cryptoRequest: FingerprintCryptoRequest,
                                       isUserEnrolledToHCE: Boolean): FingerprintLoginResult {
        val currentUser = userInteractor.getUser(currentUserId)
        // A user without fingerprint data fails as invalid before any decryption is attempted.
        val fingerprintAuthentication = currentUser.fingerprintAuthentication ?: throw FingerprintInvalidException()

        // Any GeneralSecurityException from the caller's cipher is turned into
        // FingerprintException, and the original cause is not kept.
        val decryptedToken = try {
            cryptoRequest.cipher.doFinal(cryptoRequest.data)
        } catch (e: GeneralSecurityException) {
            throw FingerprintException()
        }

        // The decrypted bytes are read as UTF-8 text, and that text is both inserted in the
        // template and sent as fingerprintToken.
        val token = String(decryptedToken, Charset.forName("UTF-8"))
        // Every occurrence of each placeholder is replaced literally: template
        // "a[tokenFingerPrint]b[deviceID]" with token "T" and deviceId "D" gives "aTbD". A
        // BnpNetworkException from the template read sets locked and propagates.
        val decryptedTemplate = readFingerprintTemplate().replace("[tokenFingerPrint]", token).replace("[deviceID]", fingerprintAuthentication.deviceId)
        // The grid carries only the filled template, with empty grid bytes and an empty sound
        // list.
        val passwordGrid = PasswordGrid(identifier = currentUser.identifier, associatedXmlTemplate = decryptedTemplate, gridByteArray = byteArrayOf(), gridSoundEncoded64ArrayList = emptyList())
        val configuration = AuthenticationConfiguration(currentUser.identifier, "", passwordGrid, currentUser.isRegularUser,
                                                        currentUser.userType, isUserEnrolledToHCE, listDeviceInformation)

        return loginWithConfiguration(configuration, fingerprintAuthentication, token, currentUser, decryptedToken)
    }

    private fun loginWithConfiguration(configuration: AuthenticationConfiguration, fingerprintAuthentication: FingerprintAuthentication,
                                       token: String, currentUser: User, decryptedToken: ByteArray): FingerprintLoginResult {
        return try {
            // The init step takes the configured gridType and whether touch exploration is enabled
            // on the device.
            val rpimInitResult = initRpimInteractor.login(PasswordGridConfiguration(gridType, deviceManager.isTouchExplorationEnabled()))
            when (rpimInitResult) {
                is AuthenticationStepResult.Success -> {
                    // The request combines the init results (execution, gridId, security template)
                    // with the filled configuration, device id and decrypted token.
                    val loginRequest = RpimLoginRequest.FingerprintLoginRequestWithLegacyConfiguration(
                            loginUrl = loginUrlRepository.loginUrl,
                            execution = rpimInitResult.execution,
                            gridId = rpimInitResult.gridId,
                            gridType = gridType,
                            authenticationConfiguration = configuration,
                            templateLCLF = buildSecurityRequest(rpimInitResult.templateLCLF),
                            deviceId = fingerprintAuthentication.deviceId,
                            fingerprintToken = token)

                    // handleLoginResponse returns the result or throws, and anything it throws
                    // propagates past the catch below.
                    val loginResponse = rpimLoginInteractor.login(loginRequest)
                    handleLoginResponse(loginResponse, currentUser, decryptedToken)
                }
                is AuthenticationStepResult.Failure -> throw FingerprintInvalidException()
            }
        } catch (e: RpimMissingGridException) {
            // Only RpimMissingGridException is translated; other exceptions from init or login
            // propagate unchanged.
            throw FingerprintInvalidException()
        }
    }

    // Falls back to the unmodified template when no ThreatMetrix-based request can be built
    private fun buildSecurityRequest(template: JsonCASSecurityResponse): JsonCASSecurityRequest =
            template.idTMX?.let {
                // Only a non-null idTMX is swapped for the wrapper's current session id; the other
                // template fields are copied unchanged before conversion.
                template.copy(idTMX = threatMetrixWrapper.getSessionId()).toJsonCASSecurityRequest()
            } ?: template.toJsonCASSecurityRequest()

    fun isPendingAuthentication(): Boolean {
        return pendingAuthentication
    }

    /**
     * decryptedToken defaults to null, so when called from authenticateUser a FingerprintFailure
     * locks and throws without storing anything.
     */
    private fun handleLoginResponse(loginResponse: AuthenticationResult, currentUser: User, decryptedToken: ByteArray? = null): FingerprintLoginResult {
        // Skipped maps to Retry. ExpiredPassword, Failure, FailureWithErrorMessage, Unavailable
        // and Pending all throw FingerprintInvalidException.
        return when (loginResponse) {
            is AuthenticationResult.Success -> {
                // Only the listed server fields replace local ones; everything else, including
                // fingerprintAuthentication, comes from the local user.
                val userLcLf = loginResponse.user
                val newUser = currentUser.copy(
                        lastVisit = userLcLf.lastVisit,
                        authentName = userLcLf.authentName,
                        segment = userLcLf.segment,
                        flags = userLcLf.flags,
                        connectionCount = userLcLf.connectionCount,
                        knowYourCustomerIndicator = userLcLf.knowYourCustomerIndicator,
                        unencryptedIdentifier = userLcLf.unencryptedIdentifier,
                        lastLoginDate = userLcLf.lastLoginDate,
                        iKpiPhysical = userLcLf.iKpiPhysical,
                        userType = userLcLf.userType,
                        idSeconde = userLcLf.idSeconde
                )

                // Order is session profile, then account level, then the repository write.
                saveUser(newUser)

                FingerprintLoginResult.SuccessWithUser(newUser)
            }
            AuthenticationResult.Required -> {
                // The in-memory af90 authentication data is cleared and the Af90Session key is
                // seeded with the user identifier before LoggedOut is returned.
                af90AuthenticationInMemoryRepository.clear()
                af90ScaInMemoryRepository.sessionKey = currentUser.identifier
                FingerprintLoginResult.LoggedOut
            }
            is AuthenticationResult.FingerprintFailure -> {
                // Locks the instance and, when a token was decrypted, stores it again through the
                // fingerprint interactor before throwing with the server's message.
                locked = true
                decryptedToken?.let { fingerprintActivationInteractor.storeFingerprint(currentUser, it) }
                throw FingerprintLoginException(loginResponse.errorMessage)
            }
            is AuthenticationResult.Skipped -> FingerprintLoginResult.Retry
            is AuthenticationResult.ExpiredPassword,
            is AuthenticationResult.Failure,
            is AuthenticationResult.FailureWithErrorMessage,
            AuthenticationResult.Unavailable,
            AuthenticationResult.Pending,
            -> throw FingerprintInvalidException()
            is Rejected -> {
                // Rejected, Blocked and Cancelled each set the account level to FINGERPRINT
                // without saving a user, and map to Disabled, Unavailable and Error respectively.
                sessionRepository.account.level = SecurityLevel.FINGERPRINT
                FingerprintLoginResult.Disabled
            }
            is Blocked -> {
                sessionRepository.account.level = SecurityLevel.FINGERPRINT
                FingerprintLoginResult.Unavailable
            }
            is Cancelled -> {
                sessionRepository.account.level = SecurityLevel.FINGERPRINT
                FingerprintLoginResult.Error
            }
        }
    }

    /**
     * Skips decryption, the template and the init step, and maps the af90 interactor's result
     * directly. Neither the feature flag nor the lock is checked here.
     */
    fun authenticateUser(currentUserId: String): FingerprintLoginResult {
        val currentUser = userInteractor.getUser(currentUserId)
        return handleLoginResponse(af90ScaLoginInteractor.getAuthenticationConfiguration(), currentUser)
    }

    /**
     * Removes fingerprint data, persists it to both the repository and the session profile, then
     * locks, so login throws until a template read succeeds.
     */
    fun clearUserSession(currentUserId: String) {
        val currentUser = userInteractor.getUser(currentUserId)
        val user = currentUser.copy(
                fingerprintAuthentication = null)

        userRepository.saveUser(user)
        sessionRepository.profile = user
        lock()
    }

    private fun saveUser(user: User) {
        sessionRepository.profile = user
        sessionRepository.account.level = SecurityLevel.FINGERPRINT
        userRepository.saveUser(user)
    }

    /**
     * Success clears the lock and a BnpNetworkException sets it; any other exception leaves the
     * flag as it was.
     */
    private fun readFingerprintTemplate(): String {
        try {
            val token = templateRepository.getToken()
            locked = false
            return token
        } catch (e: BnpNetworkException) {
            locked = true
            throw e
        }
    }

    fun setPendingAuthentication(value: Boolean) {
        pendingAuthentication = value
    }

    fun lock() {
        locked = true
    }

    fun isLocked(): Boolean = locked

    /**
     * Guest mode reads as locked without changing the flag itself.
     */
    fun isLockedOrGuestMode(guestModeActivated: Boolean): Boolean {
        return locked || guestModeActivated
    }
}
