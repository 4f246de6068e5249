/*
 * Builds the authentication result from two shared holders. A pending expired-password exception
 * takes precedence and is consumed; otherwise the session profile decides between success and
 * failure.
 */
package fr.lorveto.authentication.interactor

import fr.lorveto.authentication.domain.AuthenticationResult
import fr.lorveto.authentication.infrastructure.ExceptionHolder
import fr.lorveto.shared.session.SessionStore

class AuthenticationStateInteractor(
    private val sessionRepository: SessionStore,
    private val passwordSessionRepository: ExceptionHolder
) {

    fun clearSession() = sessionRepository.refresh()

    fun buildAuthenticationState(): AuthenticationResult {
        val expiredPasswordException = passwordSessionRepository.exception
        return when {
            expiredPasswordException != null -> {
                // Clearing the holder makes the expired-password result one-shot, so the next call
                // falls through to the session profile.
                passwordSessionRepository.exception = null
                AuthenticationResult.ExpiredPassword(expiredPasswordException)
            }
            else -> {
                // A SessionException from reading the profile becomes a Failure instead of
                // propagating.
                return try {
                    val profile = sessionRepository.profile
                    AuthenticationResult.Success(profile)
                } catch (e: SessionStore.SessionException) {
                    AuthenticationResult.Failure(e)
                }
            }
        }
    }
}
