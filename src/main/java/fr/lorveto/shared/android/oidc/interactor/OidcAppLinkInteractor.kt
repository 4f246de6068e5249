/*
 * Resolves an OIDC request URL into the final URL to show. It reads the URL's redirect_uri
 * parameter, then loads URLs one after another through the repository until a loaded URL contains
 * that redirect URI. The presenter is then told either to show that URL or to dismiss.
 */
package fr.lorveto.shared.android.oidc.interactor

import android.net.Uri
import fr.lorveto.bourse.newmarket.repository.NewMarketRawRepository
import fr.lorveto.bourse.newmarket.repository.NewMarketResult
import fr.lorveto.shared.android.oidc.infrastructure.OidcPresenter
import fr.lorveto.shared.exhaustive

class OidcAppLinkInteractor(
    private val repository: NewMarketRawRepository,
    private val oidcAppLinkPresenter: OidcPresenter,
) {

    /**
     * Set by processRequestUrl before handleUrl runs, and matched against every loaded URL in the
     * chain.
     */
    private var redirectUri: String? = null

    fun processRequestUrl(requestUrl: String) {
        redirectUri = Uri.parse(requestUrl).getQueryParameter("redirect_uri")
        if (redirectUri != null) {
            handleUrl(requestUrl, 0)
        } else {
            oidcAppLinkPresenter.dismiss()
        }
    }

    // Follows the redirect chain until a location pointing to the redirect URI is reached,
    // or dismisses after MAX_REDIRECTS redirections.
    private fun handleUrl(requestUrl: String, redirectCount: Int) {
        return when (val result = repository.load(requestUrl)) {
            is NewMarketResult.Success ->
                if (result.url.contains(redirectUri.toString())) {
                    oidcAppLinkPresenter.showUrl(result.url)
                } else if (redirectCount < MAX_REDIRECTS) {
                    handleUrl(result.url, redirectCount + 1)
                } else {
                    oidcAppLinkPresenter.dismiss()
                }
            else ->
                oidcAppLinkPresenter.dismiss()
        }.exhaustive
    }

    companion object {
        // Same bound as OkHttp's own redirect following.
        private const val MAX_REDIRECTS = 20
    }
}
