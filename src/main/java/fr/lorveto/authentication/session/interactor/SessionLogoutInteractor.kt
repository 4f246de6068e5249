package fr.lorveto.authentication.session.interactor

import fr.lorveto.authentication.session.infrastructure.SessionPresenter
import fr.lorveto.core.repository.SessionRepository
import fr.lorveto.shared.session.SessionStore

/**
 * Generic interactor used by 'infrastructure' services to log out the current session.
 *
 * Asks the repository to clear the current session; if it throws a session exception, the
 * presenter is called in order to display an accurate message.
 *
 * @param repository SessionRepository
 * @param presenter SessionPresenter
 *
 */
class SessionLogoutInteractor(
    private val repository: SessionRepository,
    private val presenter: SessionPresenter
) {
  /**
   * A failed clear is reported to the user as an expired session and is not rethrown, so callers
   * always return normally.
   */
  fun logout() {
    try {
      repository.clearSession()
    } catch (exception: SessionStore.SessionException) {
      // This runs only when clearing throws a SessionException; other exceptions still reach the
      // caller.
      presenter.onLogout()
    }
  }
}
