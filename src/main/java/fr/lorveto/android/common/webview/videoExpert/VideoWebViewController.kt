/*
 * Configures a web view presenter for one expert video by overriding two hooks of
 * DefaultWebViewPresenter. The parameter map holds only the key "id" mapped to videoId. A non-null
 * map is applied to the page URL by the inherited uriBuilderWrapper.replacePlaceholders. Every
 * other constructor argument goes to the base class unchanged, and the logic matches
 * ComexWebViewController apart from the map type.
 */
package fr.lorveto.android.common.webview.videoExpert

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

class VideoWebViewController(factory: DataSourceFactory,
                             errorPresenter: ErrorProvider,
                             cookieProvider: CookieProvider,
                             featureFlipper: FeatureFlipper,
                             view: WebViewListener,
                             urlRepository: VersioningUrlRepository,
                             uriBuilderWrapper: UrlParameterizer,
                             private val videoId: String,
                             pdfFetcherInteractor: WebviewFileInteractor,
                             providerInstaller: SecurityProviderInstaller,
                             sessionRepository: SessionStore ,
                             finishUrlBuilder: ServiceUrlProvider)
    : DefaultWebViewPresenter(factory, errorPresenter, cookieProvider,featureFlipper,
        view,urlRepository,uriBuilderWrapper,pdfFetcherInteractor, providerInstaller,sessionRepository,finishUrlBuilder) {


    /**
     * With a null map the page URL is returned as it is; otherwise the whole map is handed to
     * replacePlaceholders.
     */
    override fun appendParameters(pageUrl: URL, parameters: Map<String, String>?): URL {
        if (parameters!=null){
            return uriBuilderWrapper.replacePlaceholders(pageUrl, parameters)
        }
        return pageUrl
    }

    override fun buildParameters(url: ServiceEndpoint): Map<String, String>? {
        // The endpoint argument is not read; Collections.singletonMap returns an immutable
        // one-entry map, so any attempt to add to it throws UnsupportedOperationException.
        val parameters = Collections.singletonMap("id", videoId)
        return parameters
    }
}
