package fr.lorveto.authentication.session.infrastructure

/**
 * Gateway in charge of the link between infrastructure and domain layers, regarding session management.
 */
interface SessionGateway {
  /**
   * Log out the current session.
   */
  fun logout()
}
