/*
 * Configures a web view presenter for one exceptional-communication identifier by overriding two
 * hooks of DefaultWebViewPresenter. The parameter map always holds the single key "id" mapped to
 * comexId. A non-null map is applied to the page URL through the inherited
 * uriBuilderWrapper.replacePlaceholders. All other behaviour comes from the base class, which
 * receives every constructor argument except comexId.
 */
package fr.lorveto.android.common.webview.exceptionalcommunication

import fr.lorveto.android.common.webview.DefaultWebViewPresenter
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
import java.net.URL
import java.util.Collections

class ComexWebViewController(factory: DataSourceFactory,
                             errorPresenter: ErrorProvider,
                             cookieProvider: CookieProvider,
                             featureFlipper: FeatureFlipper,
                             view: WebViewListener,
                             urlRepository: VersioningUrlRepository,
                             uriBuilderWrapper: UrlParameterizer,
                             private val comexId: String,
                             pdfFetcherInteractor: WebviewFileInteractor,
                             providerInstaller: SecurityProviderInstaller,
                             sessionRepository: SessionStore,
                             finishUrlBuilder: ServiceUrlProvider)
    : DefaultWebViewPresenter(factory, errorPresenter, cookieProvider,featureFlipper,
        view,urlRepository,uriBuilderWrapper,pdfFetcherInteractor, providerInstaller, sessionRepository,finishUrlBuilder) {

    /**
     * A null map leaves pageUrl as it is; otherwise the whole map is passed to
     * replacePlaceholders, so the final URL depends on that wrapper.
     */
    override fun appendParameters(pageUrl: URL, parameters: Map<String, String>?): URL {
        if (parameters!=null){
            return uriBuilderWrapper.replacePlaceholders(pageUrl, parameters)
        }
        return pageUrl
    }

    override fun buildParameters(url: ServiceEndpoint): Map<String, String>? {
        // The url argument is not read, so every endpoint gets the same map; copying the singleton
        // into a HashMap yields a mutable map, unlike the one from Collections.singletonMap.
        val parameters: Map<String, String> = HashMap(Collections.singletonMap("id", comexId))
        return parameters
    }
}
