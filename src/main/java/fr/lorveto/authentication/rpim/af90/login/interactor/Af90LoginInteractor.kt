/*
 * Runs the AF90 login in two steps. It first asks the init repository for a password grid. A
 * successful init response then supplies the execution id and login URL, which are combined with
 * the session's request id to call the login repository. getAuthenticationConfiguration wraps this
 * flow: it passes the login result and the session's method to the response handler, then clears
 * the session. An init failure or a missing request id yields LoginResult.Unknown.
 */
package fr.lorveto.authentication.rpim.af90.login.interactor

import fr.lorveto.authentication.domain.AuthenticationResult
import fr.lorveto.authentication.rpim.af90.Af90Session
import fr.lorveto.authentication.rpim.af90.login.repository.Af90LoginParams
import fr.lorveto.authentication.rpim.af90.login.repository.Af90LoginRepository
import fr.lorveto.authentication.rpim.login.interactor.LoginResponseHandlerDelegateInteractor
import fr.lorveto.authentication.rpim.login.repository.LoginResult
import fr.lorveto.authentication.rpim.repository.init.RpimInitRepository
import fr.lorveto.authentication.rpim.repository.init.RpimInitRepositoryResponse
import fr.lorveto.keypass.rewrite.status.StatusFacade
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType
import fr.lorveto.shared.exhaustive

class Af90LoginInteractor(
    private val initRepository: RpimInitRepository,
    private val af90RpimLoginRepository: Af90LoginRepository,
    private val gridType: PasswordGridType,
    private val af90ScaInMemoryRepository: Af90Session,
    private val loginResponseHandlerDelegateInteractor: LoginResponseHandlerDelegateInteractor,
    private val keypassCheckRepository: StatusFacade
) {

    companion object {
        private const val CHECK_STATUS = true
        private const val CACHING_ENABLED = true
    }

    /**
     * Returns Unknown without calling the repository when the session holds no request id.
     */
    fun loginWithInitResponse(response: RpimInitRepositoryResponse.Success): LoginResult =
        af90ScaInMemoryRepository.requestId?.let { requestId ->
            af90RpimLoginRepository.login(
                Af90LoginParams(
                    requestId,
                    response.executionId,
                    response.loginUrl
                )
            )
        } ?: LoginResult.Unknown

    /**
     * The second argument is always false because CACHING_ENABLED is true. Since CHECK_STATUS is
     * true, the third argument is true only when isTelematicActive returns false for the session
     * key.
     */
    fun login(): LoginResult =
        when (
            val result = initRepository.requestGrid(
                gridType,
                !CACHING_ENABLED,
                CHECK_STATUS && !keypassCheckRepository.isTelematicActive(
                    af90ScaInMemoryRepository.sessionKey
                )
            )
        ) {
            is RpimInitRepositoryResponse.Success -> {
                loginWithInitResponse(result)
            }
            is RpimInitRepositoryResponse.Failure -> {
                LoginResult.Unknown
            }
        }.exhaustive

    /**
     * The method is read before clear() runs, and login() also reads the session's request id and
     * key, so clear() must stay after the handler call. The session is cleared even when no method
     * was set.
     */
    fun getAuthenticationConfiguration(): AuthenticationResult {
        val authenticationConfiguration =
            af90ScaInMemoryRepository.method
        val authenticationConfigurationResult =
            authenticationConfiguration?.let { method ->
                loginResponseHandlerDelegateInteractor.handleLoginResponse(
                    login(),
                    method
                )
            }
        af90ScaInMemoryRepository.clear()
        return authenticationConfigurationResult
            ?: AuthenticationResult.FailureWithErrorMessage("af90ScaInMemoryRepository authenticationConfiguration is null")
    }
}
