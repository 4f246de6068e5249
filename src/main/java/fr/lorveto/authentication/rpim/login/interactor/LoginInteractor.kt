/*
 * Runs a login: the unread-message count is reset first, the incoming request is mapped to the
 * repository's login request and sent, and the raw result is handed to the response handler
 * together with the configuration taken from the incoming request.
 */
package fr.lorveto.authentication.rpim.login.interactor

import fr.lorveto.authentication.domain.AuthenticationResult
import fr.lorveto.authentication.rpim.domain.RpimLoginRequest
import fr.lorveto.authentication.rpim.login.repository.DomainRequestMapper
import fr.lorveto.authentication.rpim.login.repository.LoginRepository
import fr.lorveto.unreadmessage.interactor.UnreadMessageInteractor

class LoginInteractor(
    private val loginRepository: LoginRepository,
    private val unReadMessageCountInteractor: UnreadMessageInteractor,
    private val requestTransformer: DomainRequestMapper,
    private val loginResponseHandlerDelegateInteractor: LoginResponseHandlerDelegateInteractor
) {

    fun login(requestWithLegacyConfiguration: RpimLoginRequest): AuthenticationResult {
        // The reset happens before the network call, so it takes effect even when the login fails
        // or throws.
        unReadMessageCountInteractor.resetUnreadMessageCount()
        return loginResponseHandlerDelegateInteractor.handleLoginResponse(
            loginRepository.login(requestTransformer.toLoginRequest(requestWithLegacyConfiguration)),
            requestWithLegacyConfiguration.authenticationConfiguration
        )
    }
}
