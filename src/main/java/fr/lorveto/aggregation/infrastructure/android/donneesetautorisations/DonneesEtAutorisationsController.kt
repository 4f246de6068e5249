package fr.lorveto.aggregation.infrastructure.android.donneesetautorisations

import fr.lorveto.aggregation.interactor.donneesetautorisations.DataAuthorizationInteractor

/**
 * Maps consent-screen events one for one to interactor calls. Load fetches authorizations, refresh
 * goes to keypass, cancel opens the authorization flow and done opens the main screen.
 */
class DonneesEtAutorisationsController(private val interactor: DataAuthorizationInteractor) {
  fun loadConsents() = interactor.loadAuthorizations()
  fun onConsentsRefresh() = interactor.navigateToKeypass()
  fun onConsentsCancel() = interactor.openAuthorizationFlow()
  fun onConsentsDone() = interactor.openMainScreen()
}
