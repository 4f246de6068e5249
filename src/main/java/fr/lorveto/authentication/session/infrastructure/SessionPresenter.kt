package fr.lorveto.authentication.session.infrastructure

/**
 * Presenter driving the session view.
 *
 * @param view SessionView
 *
 */
class SessionPresenter(
    private val view: SessionView
) {
  /**
   * Asks the view to display the session expired message to the user.
   */
  fun onLogout() {
    // This is the only reaction to a logout here, and it always shows the expiry message.
    view.showSessionExpired()
  }
}
