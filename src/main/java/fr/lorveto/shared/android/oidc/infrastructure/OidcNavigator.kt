/*
 * Hands a requested URL to the OIDC app-link interactor for processing.
 */
package fr.lorveto.shared.android.oidc.infrastructure

import fr.lorveto.shared.android.oidc.interactor.OidcAppLinkInteractor

class OidcNavigator(private val interactor: OidcAppLinkInteractor) {
    fun openUrl(requestUrl : String) {
        interactor.processRequestUrl(requestUrl)
    }
}
