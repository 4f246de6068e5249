/*
 * Decides the final login result from the AF90 strong-authentication feature state and the user's
 * strong-authentication status. A hidden feature passes the verified result through, a disabled
 * one always gives Rejected, and an enabled one consults the user's status.
 */
package fr.lorveto.authentication.rpim.login.interactor

import fr.lorveto.authentication.domain.AuthenticationResult
import fr.lorveto.authentication.domain.Blocked
import fr.lorveto.authentication.domain.Cancelled
import fr.lorveto.authentication.domain.Rejected
import fr.lorveto.authentication.entity.StrongAuthenticationStatus
import fr.lorveto.authentication.infrastructure.ExceptionHolder
import fr.lorveto.authentication.rpim.domain.RpimUserInformation
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState
import fr.lorveto.shared.session.SessionStore

class StrongAuthenticationDelegateInteractor(
    private val featureFlipper: FeatureFlipper,
    private val passwordSessionRepository: ExceptionHolder,
    private val sessionRepository: SessionStore
) {

    fun checkStrongAuthenticationRequired(userInformation: RpimUserInformation, loginResponse: AuthenticationResult): AuthenticationResult {
        return when (featureFlipper.getFeatureState(FeatureFlag.STRONG_AUTHENT_AF90)) {
            FeatureState.HIDDEN ->
                loginResponse
            FeatureState.DISABLED ->
                Rejected
            FeatureState.ENABLED ->
                resolveStrongAuthentication(userInformation, loginResponse)
        }
    }

    /**
     * With the feature enabled, an ExpiredPassword's exception is stored in the holder first, so
     * it is kept even when the status then turns the result into Blocked or Cancelled.
     */
    private fun resolveStrongAuthentication(
        userInformation: RpimUserInformation,
        loginResponse: AuthenticationResult
    ): AuthenticationResult {
        if (loginResponse is AuthenticationResult.ExpiredPassword) {
            passwordSessionRepository.exception = loginResponse.exception
        }

        return when (userInformation.strongAuthenticationStatus) {
            // An error status is treated like no need, so the verified result, Success or
            // ExpiredPassword, is returned unchanged.
            StrongAuthenticationStatus.ERROR_STATUS,
            StrongAuthenticationStatus.NO_NEED_FOR_STRONG_AUTHENTICATION -> loginResponse
            StrongAuthenticationStatus.NEED_FOR_STRONG_AUTHENTICATION -> Blocked
            StrongAuthenticationStatus.NO_STRONG_AUTHENTICATION_OPTION_AVAILABLE -> Cancelled
        }
    }
}
