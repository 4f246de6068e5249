/*
 * Turns login and strong-authentication events into calls on two views and keeps no state beyond
 * its injected collaborators. Throwables go through ErrorPresenter to become an ErrorDisplayModel
 * before they reach the view. Several error paths call hideProgress first, so the loading
 * indicator does not stay up behind the dialog. FeatureFlipper picks which RecupId screen opens,
 * and Resources supplies the expired-password text.
 */
package fr.lorveto.android.common.authentication.login

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.formatter.StringFormatter
import fr.lorveto.authentication.infrastructure.strongauthentication.StrongAuthenticationView
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.exception.AppException
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class LoginPresenter(
    private val loginView: LoginView,
    private val strongAuthenticationView: StrongAuthenticationView,
    private val errorPresenter: ErrorPresenter,
    private val featureFlipper: FeatureFlipper,
    private val resources: Resources,
    private val textFormatter: StringFormatter
) {

    fun onLoginSuccess() {
        loginView.onLoginSucceeded()
    }

    fun onLoginFailed() {
        loginView.onLoginFailed()
    }

    fun showLoginError(throwable: Throwable) {
        loginView.hideProgress()
        loginView.showErrorDialog(errorPresenter.toDisplayModel(throwable))
    }

    fun showLoading() {
        loginView.showLoading()
    }

    fun hideLoading(){
        loginView.hideProgress()
    }

    fun onCancel() {
        loginView.showCancelled()
    }

    fun onForgotPassword() {
        loginView.showForgotPassword()
    }

    /**
     * The AF90 strong authentication is required before the login can go on.
     */
    fun onRetry() {
        loginView.displayAf90ScaRequired()
    }

    fun onCreateAccount() {
        loginView.showCreateAccount()
    }

    /**
     * Unlike showLoginError, this leaves the progress indicator alone and uses showError rather
     * than the dialog, so a caller that showed loading must hide it separately.
     */
    fun showErrorFromThrowable(throwable: Throwable) {
        loginView.showError(errorPresenter.toDisplayModel(throwable))
    }

    /**
     * Takes a ready message instead of a Throwable: the text passes through StringFormatter before
     * being wrapped in an ErrorDisplayModel.
     */
    fun showErrorMessage(errorMessage: String) {
        loginView.hideProgress()
        loginView.showErrorDialog(ErrorDisplayModel(textFormatter.format(errorMessage)))
    }

    /**
     * With RECUP_ID_TELEMATIC enabled, the telematic screen opens. Otherwise the plain screen
     * opens only when the flipper reports an override, and with neither, nothing is shown.
     */
    fun routeRecupIdFlag() {
        if (featureFlipper.isEnabled(FeatureFlag.RECUP_ID_TELEMATIC)) {
            loginView.showRecupIdTelematicScreen()
        } else {
            if (featureFlipper.isOverridden()) loginView.showRecupIdScreen()
        }
    }

    /**
     * Each strong-authentication method here forwards to one StrongAuthenticationView call: start
     * to showError, user to showUser, success to navigateBack, retry to showSuccess and cancel to
     * showProgress.
     */
    fun startStrongAuthentication() {
        strongAuthenticationView.showError()
    }

    fun sendUserToStrongAuthentication(user: User) {
        strongAuthenticationView.showUser(user)
    }

    fun onStrongAuthenticationSuccess() {
        strongAuthenticationView.navigateBack()
    }

    fun onStrongAuthenticationRetry() {
        strongAuthenticationView.showSuccess()
    }

    fun onStrongAuthenticationCancel() {
        strongAuthenticationView.showProgress()
    }

    /**
     * Success hands the user straight to the view without hiding progress, while Failure hides
     * progress and then shows the display model for the wrapped throwable.
     */
    internal fun handleAuthenticateResponse(authenticateResponse: LoginResult) {
        when (authenticateResponse) {
            is LoginResult.Success -> loginView.showUser(authenticateResponse.user)
            is LoginResult.Failure -> {
                loginView.hideProgress()
                loginView.showErrorDialog(errorPresenter.toDisplayModel(authenticateResponse.throwable))
            }
        }
    }

    /**
     * Everything comes from the exception: relatedUser, the chosen message, its display model,
     * isForced from problemWithPassword and isExpired from blockAccess.
     */
    fun showExpiredPassword(expiredPasswordException: AppException) {
        val errorMessage: String = expiredPasswordMessage(expiredPasswordException)
        loginView.showExpiredPasswordScreen(
            user = expiredPasswordException.relatedUser,
            message = errorMessage,
            error = errorPresenter.toDisplayModel(expiredPasswordException),
            isForced = expiredPasswordException.problemWithPassword,
            isExpired = expiredPasswordException.blockAccess
        )
    }

    /**
     * blockAccess picks the text: true gives USER_PASSWORD_EXPIRED and false gives
     * USER_PASSWORD_AVAILABLE, so one flag drives both the message and isExpired.
     */
    private fun expiredPasswordMessage(expiredPasswordException: AppException): String {
        return if (expiredPasswordException.blockAccess) {
            resources.getString(StringResources.USER_PASSWORD_EXPIRED)
        } else {
            resources.getString(StringResources.USER_PASSWORD_AVAILABLE)
        }
    }
}
