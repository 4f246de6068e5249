/*
 * Forwards each redirect-screen event straight to one interactor call and returns that call's
 * result. It keeps no state of its own.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.redirectMode

import fr.lorveto.aggregation.interactor.connection.redirectMode.RedirectModeInteractor

class RedirectModeController(private val interactor: RedirectModeInteractor) {
  fun selectBank(bankId: String) = interactor.startAuthentication(bankId)
  fun openRedirectUrl(redirectUrl: String) = interactor.handleRedirect(redirectUrl)
  fun onRedirectRetried() = interactor.recordCguAcceptance()
  fun onRedirectCancelled() = interactor.updateConnectionState()
}
