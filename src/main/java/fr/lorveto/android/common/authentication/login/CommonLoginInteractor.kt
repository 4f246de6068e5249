/*
 * Runs the login steps shared by the grid and AF90 SCA entry points and turns each outcome into
 * presenter calls. Both authenticateWithGrid and loginWithAf90Sca end in handleLoginResult, which
 * maps each AuthenticationResult subtype to a presenter action. On success it first synchronises
 * keypass enrolment and may save the notification preference. State is shared through in-memory
 * holders: the notification user holder keeps a successful user so that applyProfileNotification
 * or recheckUserAuthentication can finish the login later, and the AF90 repository and session key
 * are reset when more authentication is required.
 */
package fr.lorveto.android.common.authentication.login

import fr.lorveto.authentication.domain.AuthenticationResult
import fr.lorveto.authentication.domain.Blocked
import fr.lorveto.authentication.domain.Cancelled
import fr.lorveto.authentication.domain.Rejected
import fr.lorveto.authentication.entity.AuthenticationConfiguration
import fr.lorveto.authentication.interactor.AuthenticationStateInteractor
import fr.lorveto.authentication.interactor.PostLoginInteractor
import fr.lorveto.authentication.interactor.WrappedAuthenticationException
import fr.lorveto.authentication.rpim.af90.Af90Session
import fr.lorveto.authentication.rpim.af90.login.interactor.Af90LoginInteractor
import fr.lorveto.authentication.rpim.domain.RpimLoginRequest
import fr.lorveto.authentication.rpim.login.interactor.LoginInteractor
import fr.lorveto.android.common.grid.LoginRpimTypeAuthentication
import fr.lorveto.core.interactors.LogoutInteractor
import fr.lorveto.core.repository.authentication.LoginUrlStore
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.interactor.KeypassConfigSynchronizer
import fr.lorveto.profile.core.profilenotification.ProfileNotification
import fr.lorveto.profile.core.profilenotification.ProfileNotificationException
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService
import fr.lorveto.profile.login.notification.infrastructure.NotificationUserHolder
import fr.lorveto.profile.login.notification.interactor.NotificationInteractor
import fr.lorveto.shared.android.authentication.LoginInputs
import fr.lorveto.shared.android.authentication.ProfileNotificationDisplayModel
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.datasource.apim.af90.Af90AuthenticationInMemoryRepository
import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityRequest
import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityResponse
import fr.lorveto.shared.android.network.response.authentication.toJsonCASSecurityRequest
import fr.lorveto.shared.entity.DeviceInformation
import fr.lorveto.shared.entity.authentication.passwordgrid.PinBuffer
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.KeyPassFacade
import fr.lorveto.shared.keypass.enrolmentStatus.interactor.EnrolmentStatusInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException

/**
 * Shared login steps (grid and AF90 SCA authentication, post-login handling)
 * whose outcomes are reported to the login presenter.
 */
internal class CommonLoginInteractor constructor(
    private val loginInteractor: AuthenticationStateInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val rpimLoginInteractor: LoginInteractor,
    private val profileNotificationInteractor: ProfileNotificationService,
    private val notificationDisabledWarningInteractor: NotificationInteractor,
    private val userToBeAuthenticatedAfterNotificationEnabledInMemoryRepository: NotificationUserHolder,
    private val postLoginInteractor: PostLoginInteractor,
    private val deviceManager: DeviceInfoManager,
    private val gridPasswordManager: PinBuffer,
    private val listDeviceInformation: List<DeviceInformation>,
    private val commonLoginPresenter: LoginPresenter,
    private val loginUrlRepository: LoginUrlStore,
    private val af90ScaLoginInteractor: Af90LoginInteractor,
    private val keyPassWrapper: KeyPassFacade,
    private val keypassRewriteManager: KeypassRewriteManager,
    private val keyPassEnrolmentStatusInteractor: EnrolmentStatusInteractor,
    private val keypassRewriteEnrolmentStatusInteractor: KeypassConfigSynchronizer,
    private val inMemory: Af90Session,
    private val af90AuthenticationInMemoryRepository: Af90AuthenticationInMemoryRepository,
    private val threatMetrixWrapper: ThreatMetrixWrapper,
    private val featureFlipper: FeatureFlipper
) {
    /**
     * Builds a manual RPIM login request from the grid screen data and the digits collected in the
     * PIN buffer, then runs it synchronously. The result goes to handleLoginResult with the login
     * inputs, so the notification choice and telematics id are available there.
     */
    internal fun authenticateWithGrid(loginTypeAuthentication: LoginRpimTypeAuthentication) {
        val loginInputs = loginTypeAuthentication.loginInputs
        val currentGrid = gridPasswordManager.getGrid()
        // Without a grid in the buffer no password can be formed, so the presenter gets a wrapped
        // network error and no request is sent.
        if (currentGrid == null) {
            commonLoginPresenter.showLoginError(
                WrappedAuthenticationException(SimpleNetworkException())
            )
            return
        }
        // The password is the buffer's formatted digits, sent together with the grid they were
        // typed on; the device information list is passed as injected.
        val authenticationInfo = AuthenticationConfiguration(
            identifier = loginInputs.telematicsId,
            password = gridPasswordManager.formatDigits(),
            passwordGrid = currentGrid,
            shouldEnrollUser = loginInputs.shouldEnroll,
            userType = loginTypeAuthentication.userType,
            isUserEnrolledToHCE = loginInputs.isEnrolledHCE,
            deviceInformations = listDeviceInformation
        )
        // The login URL is read from the URL store at call time. The LCLF template is rebuilt by
        // buildSecurityRequest so that it carries a fresh session id when the template has an
        // idTMX field.
        val result = rpimLoginInteractor.login(
            RpimLoginRequest.ManualLoginRequestWithLegacyConfiguration(
                loginUrl = loginUrlRepository.loginUrl,
                execution = loginTypeAuthentication.execution,
                gridId = loginTypeAuthentication.gridId,
                gridType = loginTypeAuthentication.gridType,
                authenticationConfiguration = authenticationInfo,
                templateLCLF = buildSecurityRequest(
                    loginTypeAuthentication.templateLCLF
                ),
                isEncryptedId = loginTypeAuthentication.isEncryptedId
            )
        )

        handleLoginResult(result, loginInputs)
    }

    /**
     * This path has no login inputs, so handleLoginResult runs with null inputs. No notification
     * preference is saved on a first connection, and the session key becomes null if more
     * authentication is required.
     */
    internal fun loginWithAf90Sca() {
        val authenticationResult = af90ScaLoginInteractor.getAuthenticationConfiguration()
        handleLoginResult(authenticationResult)
    }

    /**
     * Finishes a login deferred by the notification-disabled branch of handleLoginResult by
     * reporting the cached user as a success. If nothing was cached, an IllegalStateException goes
     * to the presenter instead.
     */
    private fun completeLoginFromMemory() {
        val user = userToBeAuthenticatedAfterNotificationEnabledInMemoryRepository.cachedUser
        if (user != null) {
            commonLoginPresenter.handleAuthenticateResponse(LoginResult.Success(user))
        } else {
            commonLoginPresenter.showErrorFromThrowable(IllegalStateException())
        }
    }

    /**
     * A template with a non-null idTMX is copied with the current session id and then converted.
     * If that conversion gives null, the unmodified template is converted instead. Templates
     * without idTMX are converted as they are.
     */
    private fun buildSecurityRequest(template: JsonCASSecurityResponse): JsonCASSecurityRequest {
        if (template.idTMX != null) {
            val tmxTemplate = template.copy(
                idTMX = threatMetrixWrapper.getSessionId()
            )
            return tmxTemplate.toJsonCASSecurityRequest() ?: template.toJsonCASSecurityRequest()
        } else return template.toJsonCASSecurityRequest()
    }

    /**
     * Sends the form's notification choice (isChecked) for the device described by the display
     * model. A ProfileNotificationException is swallowed, so the success branch still goes on to
     * keypass sync and the presenter.
     */
    private fun saveProfileNotification(profileNotificationDisplayModel: ProfileNotificationDisplayModel) {
        try {
            profileNotificationInteractor.updateNotificationEnabled(
                profile = ProfileNotification(
                    deviceId = profileNotificationDisplayModel.androidId,
                    OSVersion = profileNotificationDisplayModel.versionCode,
                    deviceName = profileNotificationDisplayModel.model,
                    deviceType = profileNotificationDisplayModel.deviceType,
                    appVersion = profileNotificationDisplayModel.versionApp,
                    appId = profileNotificationDisplayModel.appId
                ),
                enabled = profileNotificationDisplayModel.isChecked
            )
        } catch (exception: ProfileNotificationException) {
            // A failed notification preference update does not stop the login
        }
    }

    /**
     * Unless GTEA is on, the preference is set to enabled; then the login deferred in the holder
     * is completed. An exception thrown by the update call is not caught here, so the completion
     * step is then skipped.
     */
    internal fun applyProfileNotification(profileNotification: ProfileNotification) {
        if (!featureFlipper.isEnabled(FeatureFlag.GTEA)) {
            profileNotificationInteractor.updateNotificationEnabled(
                profile = profileNotification,
                enabled = true
            )
        }
        completeLoginFromMemory()
    }

    /**
     * Always shows the expired-password screen. hideLoading is called first only when the
     * exception reports that access is blocked.
     */
    private fun handleLoginError(expiredPasswordResult: AuthenticationResult.ExpiredPassword) {
        val error = expiredPasswordResult.exception
        if (error.blockAccess) {
            commonLoginPresenter.hideLoading()
        }
        commonLoginPresenter.showExpiredPassword(error)
    }

    /**
     * loginInputs defaults to null for callers without form data, such as the AF90 SCA path. Only
     * the Success and Required branches read it.
     */
    internal fun handleLoginResult(authenticationResult: AuthenticationResult, loginInputs: LoginInputs? = null) {
        when (authenticationResult) {
            is AuthenticationResult.Success -> {
                val user = authenticationResult.user
                // When the notification-disabled flag is reported, the user is parked in the
                // holder and the account creation route is shown instead of finishing the login.
                // Keypass sync and the notification save are skipped in that case, and
                // completeLoginFromMemory later picks the user up.
                if (notificationDisabledWarningInteractor.consumeNotificationDisabledFlag()) {
                    userToBeAuthenticatedAfterNotificationEnabledInMemoryRepository.cachedUser = user
                    commonLoginPresenter.onCreateAccount()
                    return
                }

                val profileNotificationDisplayModel = loginInputs?.notificationDisplayModel

                // The choice is saved only on the first connection of a user who is neither guest
                // nor demo, who came through a form carrying a display model, and only while GTEA
                // is off.
                if (user.isFirstConnection && !user.isGuest && !user.isDemo && profileNotificationDisplayModel != null) {
                    if (!featureFlipper.isEnabled(FeatureFlag.GTEA)) {
                        saveProfileNotification(profileNotificationDisplayModel)
                    }
                }
                // NEW_KEYPASS_2022 selects between the rewritten keypass components and the legacy
                // ones. Both branches refresh the enrolment state before the presenter is told of
                // the success.
                if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
                    keypassRewriteEnrolmentStatusInteractor.syncTokenFromStatus()
                    keypassRewriteManager.updateEnrollment()
                } else {
                    keyPassEnrolmentStatusInteractor.refreshEnrolmentStatus()
                    keyPassWrapper.synchronizeState()
                }
                commonLoginPresenter.handleAuthenticateResponse(LoginResult.Success(user))
            }
            is AuthenticationResult.ExpiredPassword -> handleLoginError(authenticationResult)
            is Blocked -> commonLoginPresenter.onStrongAuthenticationRetry()
            is Cancelled -> commonLoginPresenter.onStrongAuthenticationSuccess()
            is Rejected -> commonLoginPresenter.onStrongAuthenticationCancel()
            is AuthenticationResult.Failure -> commonLoginPresenter.showLoginError(authenticationResult.throwable)
            is AuthenticationResult.FailureWithErrorMessage -> {
                // With no error message, a generic login error is shown.
                authenticationResult.errorMessage?.let { commonLoginPresenter.showErrorMessage(it) }
                    ?: commonLoginPresenter.showLoginError(IllegalStateException("login failed without a message"))
            }
            is AuthenticationResult.Pending -> commonLoginPresenter.onLoginSuccess()

            is AuthenticationResult.Unavailable -> {
                // A network exception during logout falls back to clearing local data, so the
                // forgot-password route is still shown.
                logoutWithFallback()
                commonLoginPresenter.onForgotPassword()
            }
            is AuthenticationResult.Required -> {
                // Clears any stored AF90 state before the retry and keys the session by the
                // telematics id, which is null on the AF90 SCA path.
                af90AuthenticationInMemoryRepository.clear()
                inMemory.sessionKey = loginInputs?.telematicsId
                commonLoginPresenter.onRetry()
            }
            is AuthenticationResult.Skipped -> commonLoginPresenter.onCancel()
            else -> commonLoginPresenter.showLoginError(IllegalStateException("unhandled login result"))
        }
    }

    /**
     * Completes the deferred login the same way applyProfileNotification does, but without
     * updating the notification preference.
     */
    internal fun recheckUserAuthentication() {
        completeLoginFromMemory()
    }

    /**
     * Clears the session held by the authentication state interactor before asking the presenter
     * to start strong authentication.
     */
    internal fun startLogin() {
        loginInteractor.clearSession()
        commonLoginPresenter.startStrongAuthentication()
    }

    /**
     * Rebuilds the authentication state. A built user is sent to strong authentication, an expired
     * password is handled as in a login, and every other result starts strong authentication from
     * the beginning.
     */
    internal fun resumeLogin() {
        val authenticationResult = loginInteractor.buildAuthenticationState()
        when (authenticationResult) {
            is AuthenticationResult.Success ->
                commonLoginPresenter.sendUserToStrongAuthentication(authenticationResult.user)
            is AuthenticationResult.ExpiredPassword -> handleLoginError(authenticationResult)
            else -> {
                commonLoginPresenter.startStrongAuthentication()
            }
        }
    }

    private fun logoutWithFallback() {
        // Only that network exception type triggers the local-data fallback; any other exception
        // from logout propagates to the caller.
        try {
            logoutInteractor.logout()
        } catch (ignored: BnpNetworkException) {
            logoutInteractor.clearLocalData()
        }
    }

    internal fun showNotificationDisabledWarning() {
        commonLoginPresenter.routeRecupIdFlag()
    }

    internal fun clearAf90Session() {
        af90AuthenticationInMemoryRepository.clear()
    }

    internal fun postLogin() {
        // Passes whether the device is a tablet to the post-login session setup.
        postLoginInteractor.initializeUserSession(deviceManager.isTablet)
    }
}
