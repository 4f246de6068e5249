/*
 * Supplies the page-loading presenter for the Aurore web view. It reuses the whole
 * DefaultWebViewPresenter flow with the same eleven dependencies, passed through unchanged. Its
 * only difference is that it offers no query parameters for the page. It does not override
 * appendParameters, so that step keeps the base class behaviour.
 */
package fr.lorveto.android.common.webview.aurore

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

class AurorePageLoader(
	factory: DataSourceFactory,
	errorPresenter: ErrorProvider,
	cookieProvider: CookieProvider,
	featureFlipper: FeatureFlipper,
	view: WebViewListener,
	urlRepository: VersioningUrlRepository,
	uriBuilderWrapper: UrlParameterizer,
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

	companion object {}

	/**
	 * Returns null for every endpoint, whatever it points to, so nothing is added to the page URL
	 * from this class.
	 */
	override fun buildParameters(url: ServiceEndpoint): Map<String, String>? {
		return null
	}
}
