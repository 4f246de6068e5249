package fr.lorveto.authentication.interactor

import fr.lorveto.authentication.domain.AuthenticationState
import fr.lorveto.authentication.infrastructure.ExceptionHolder
import fr.lorveto.shared.session.SessionStore

class AuthenticationStateInteractor(
    private val sessionRepository: SessionStore,
    private val passwordSessionRepository: ExceptionHolder
) {

    fun clearSession() = sessionRepository.refresh()

    fun buildAuthenticationState(): AuthenticationState {
        // A pending expired-password exception takes priority over the normal profile check.
        val expiredPasswordException = passwordSessionRepository.getException()
        return when {
            expiredPasswordException != null -> {
                // Cleared on read, so the expired-password state is reported only once.
                passwordSessionRepository.setException(null)
                AuthenticationState.ExpiredPassword(expiredPasswordException)
            }
            else -> {
                return try {
                    val profile = sessionRepository.getProfile()
                    AuthenticationState.Success(profile)
                } catch (e: SessionStore.SessionException) {
                    AuthenticationState.Failure(e)
                }
            }
        }
    }
}
