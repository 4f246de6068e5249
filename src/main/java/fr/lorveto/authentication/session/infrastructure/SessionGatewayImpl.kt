package fr.lorveto.authentication.session.infrastructure

import fr.lorveto.authentication.session.interactor.SessionLogoutInteractor

/**
 * Implementation of SessionGateway.
 * Allows sub parts of the app to notify the authentication interactor when the user logged out.
 *
 * cf. SessionLogoutInteractor class for more information.
 *
 * @param interactor SessionLogoutInteractor
 */
class SessionGatewayImpl(private val interactor: SessionLogoutInteractor) : SessionGateway {
  /**
   * Logout is forwarded as is, so callers never see session errors; the interactor handles them.
   */
  override fun logout() {
    interactor.logout()
  }
}
