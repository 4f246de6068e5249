/*
 * Specializes the default web view presenter for chat: every constructor dependency except the
 * user id goes straight to the parent, and the one override supplies the query parameters for a
 * requested endpoint. Those parameters hold the user id under a single key, or nothing when no
 * user id is known.
 */
package fr.lorveto.android.common.webview.chat

import fr.lorveto.android.common.webview.DefaultWebViewPresenter
import fr.lorveto.android.common.webview.ParametersNotBuiltException
import fr.lorveto.android.common.webview.SecurityProviderInstaller
import fr.lorveto.android.common.webview.ServiceUrlProvider
import fr.lorveto.android.common.webview.UrlParameterizer
import fr.lorveto.android.common.webview.WebViewListener
import fr.lorveto.android.common.webview.cookies.CookieProvider
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.webview.WebviewFileInteractor
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import java.util.Collections

class ChatUrlWebView(
    factory: DataSourceFactory,
    errorPresenter: ErrorProvider,
    cookieProvider: CookieProvider,
    featureFlipper: FeatureFlipper,
    view: WebViewListener,
    urlRepository: VersioningUrlRepository,
    uriBuilderWrapper: UrlParameterizer,
    private val userId: String?,
    pdfFetcherInteractor: WebviewFileInteractor,
    providerInstaller: SecurityProviderInstaller,
    sessionRepository: SessionStore,
    finishUrlBuilder: ServiceUrlProvider
) : DefaultWebViewPresenter(
    factory,
    errorPresenter,
    cookieProvider,
    featureFlipper,
    view,
    urlRepository,
    uriBuilderWrapper,
    pdfFetcherInteractor,
    providerInstaller,
    sessionRepository,
    finishUrlBuilder
) {

    /**
     * The endpoint argument is ignored, so every endpoint gets the same parameters, and this body
     * neither throws nor returns null.
     */
    @Throws(ParametersNotBuiltException::class)
    override fun buildParameters(url: ServiceEndpoint): Map<String, String>? {
        // Example: user id "42" yields a mutable map {sfIaParam=42}; a null id yields an empty map
        // rather than null.
        return if (userId != null) HashMap(
            Collections.singletonMap<String, String>(
                "sfIaParam",
                userId
            )
        ) else emptyMap<String, String>()
    }
}
