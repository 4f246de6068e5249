/*
 * Replaces the page load of DefaultWebViewPresenter with a bundled local page. handleRequest
 * renders a fixed view model that points at an HTML file in the app's assets, and buildParameters
 * contributes no parameters. Every constructor argument is passed straight to the base class, and
 * view is the inherited listener used for rendering.
 */
package fr.lorveto.android.common.webview.test

import fr.lorveto.android.common.webview.DefaultWebViewPresenter
import fr.lorveto.android.common.webview.SecurityProviderInstaller
import fr.lorveto.android.common.webview.ServiceUrlProvider
import fr.lorveto.android.common.webview.UrlParameterizer
import fr.lorveto.android.common.webview.WebViewListener
import fr.lorveto.android.common.webview.WebViewUrl
import fr.lorveto.android.common.webview.cookies.CookieProvider
import fr.lorveto.android.common.webview.viewmodel.WebViewUrlViewModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.webview.WebviewFileInteractor
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

class FakeWebViewController(factory: DataSourceFactory,
                            errorPresenter: ErrorProvider,
                            cookieProvider: CookieProvider,
                            featureFlipper: FeatureFlipper,
                            view: WebViewListener,
                            urlRepository: VersioningUrlRepository,
                            uriBuilderWrapper: UrlParameterizer,
                            pdfFetcherInteractor: WebviewFileInteractor,
                            providerInstaller: SecurityProviderInstaller,
                            sessionRepository: SessionStore ,
                            finishUrlBuilder: ServiceUrlProvider)
    : DefaultWebViewPresenter(factory, errorPresenter, cookieProvider, featureFlipper,
    view, urlRepository, uriBuilderWrapper, pdfFetcherInteractor, providerInstaller,sessionRepository,finishUrlBuilder) {

    override fun handleRequest(webViewUrl: WebViewUrl) {
        val viewModel: WebViewUrlViewModel = WebViewUrlViewModel("file:///android_asset/webview/fakeWebView.html", "", false)
        view.render(viewModel)
    }

    /**
     * Returns null for any endpoint, so this presenter never produces a parameter map.
     */
    override fun buildParameters(url: ServiceEndpoint): Map<String, String>? {
        return null
    }
}
