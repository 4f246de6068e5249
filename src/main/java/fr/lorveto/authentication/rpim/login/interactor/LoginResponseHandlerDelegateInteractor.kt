/*
 * Maps each repository login result to an AuthenticationResult and applies its side effects.
 * Failure and unknown outcomes clear the session store, and an SCA demand records its identifiers
 * and the configuration in the Af90Session. A success runs a chain of checks: professional
 * restriction, then multiprofile blocking, then session initialization, user verification and the
 * strong-authentication decision. The handler keeps no state of its own; all state lives in the
 * injected stores.
 */
package fr.lorveto.authentication.rpim.login.interactor

import fr.lorveto.authentication.caserror.repository.ErrorMessageRepository
import fr.lorveto.authentication.domain.AuthenticationResult
import fr.lorveto.authentication.entity.AuthenticationConfiguration
import fr.lorveto.authentication.rpim.af90.Af90Session
import fr.lorveto.authentication.rpim.domain.RpimUserInformation
import fr.lorveto.authentication.rpim.login.repository.LoginResult
import fr.lorveto.core.repository.SessionRepository
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.session.SessionStore

class LoginResponseHandlerDelegateInteractor(
    private val sessionRepository: SessionStore,
    private val extendSessionRepository: SessionRepository,
    private val authenticationErrorRepository: ErrorMessageRepository,
    private val af90ScaInMemoryRepository: Af90Session,
    private val hbProBlockedDelegateInteractor: ProRestrictionChecker,
    private val userVerifyDelegateInteractor: UserVerifyDelegateInteractor,
    private val strongAuthenticationDelegateInteractor: StrongAuthenticationDelegateInteractor,
    private val multiprofileDelegateInteractor: LoginEligibilityChecker
) {

    fun handleLoginResponse(
        rpimLoginResponse: LoginResult,
        authenticationConfiguration: AuthenticationConfiguration
    ): AuthenticationResult = when (rpimLoginResponse) {
        // No session change happens here: the result is Skipped and nothing is cleared or stored.
        LoginResult.ScaRequiredNoOptionAvailable -> {
            AuthenticationResult.Skipped
        }
        is LoginResult.LoginFailureFingerprintTokenExpired -> {
            // Clear the session to make sure we are always logged out
            sessionRepository.clear()

            // The repository's error message is looked up to build the error, and the distinct
            // result type lets an expired fingerprint token be told apart from an ordinary login
            // failure.
            AuthenticationResult.FingerprintFailure(
                authenticationErrorRepository.findAuthenticationError(rpimLoginResponse.errorMessage)
            )
        }
        is LoginResult.LoginFailure -> {
            // Clear the session to make sure we are always logged out
            sessionRepository.clear()

            AuthenticationResult.FailureWithErrorMessage(
                authenticationErrorRepository.findAuthenticationError(rpimLoginResponse.errorMessage)
            )
        }
        LoginResult.Unknown -> {
            // Unknown carries no server message, so after clearing, a fixed BusinessRuleException
            // with this class's constant code is returned.
            sessionRepository.clear()
            AuthenticationResult.Failure(BusinessRuleException(code = SHOPLINE_ERROR_CODE, message = "RPIM Login Error", serviceName = "WS_RPIM_login"))
        }
        is LoginResult.SCARequired -> {
            // All three fields are written before Required is returned, and the session store is
            // left untouched in this case.
            af90ScaInMemoryRepository.authId = rpimLoginResponse.scaId
            af90ScaInMemoryRepository.challenge = rpimLoginResponse.providerAuthId
            af90ScaInMemoryRepository.method = authenticationConfiguration
            AuthenticationResult.Required
        }
        is LoginResult.Success -> {
            resolveLoginOutcome(authenticationConfiguration, rpimLoginResponse.rpimUserInformation)
        }
    }

    private fun resolveLoginOutcome(
        authenticationConfiguration: AuthenticationConfiguration,
        userInformation: RpimUserInformation
    ): AuthenticationResult {
        return when {
            // Order matters: a restricted segment returns Pending and a blocked multiprofile login
            // returns Unavailable before the extended session is initialized or the user is built
            // and saved.
            hbProBlockedDelegateInteractor.isProRestricted(userInformation.segment) -> {
                AuthenticationResult.Pending
            }
            isMultiprofileRequired(authenticationConfiguration, userInformation) -> {
                AuthenticationResult.Unavailable
            }
            else -> {
                extendSessionRepository.initialize()
                val loginResponse = userVerifyDelegateInteractor.verifyUser(authenticationConfiguration, userInformation)
                // The verified result, either Success or ExpiredPassword, goes through the
                // strong-authentication check, which may replace it.
                strongAuthenticationDelegateInteractor.checkStrongAuthenticationRequired(userInformation, loginResponse)
            }
        }
    }

    private fun isMultiprofileRequired(
        authenticationConfiguration: AuthenticationConfiguration,
        userInformation: RpimUserInformation
    ): Boolean = multiprofileDelegateInteractor.isLoginBlocked(authenticationConfiguration, userInformation)

    companion object {
        private const val SHOPLINE_ERROR_CODE = 123
    }
}
