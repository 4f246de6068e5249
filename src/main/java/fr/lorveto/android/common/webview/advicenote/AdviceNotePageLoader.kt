/*
 * Supplies the page-loading presenter for the advice-note screen. It inherits the loading flow
 * from DefaultWebViewPresenter and overrides two hooks. buildParameters turns the caapId given at
 * construction into the query map. appendParameters then adds that map to the page URL through the
 * inherited uriBuilderWrapper.
 */
package fr.lorveto.android.common.webview.advicenote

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

class AdviceNotePageLoader(
	factory: DataSourceFactory,
	errorPresenter: ErrorProvider,
	cookieProvider: CookieProvider,
	featureFlipper: FeatureFlipper,
	view: WebViewListener,
	urlRepository: VersioningUrlRepository,
	uriBuilderWrapper: UrlParameterizer,
	val caapId: String,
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
	 * Ignores the endpoint and always returns a one-entry map whose key is "id" and whose value is
	 * caapId, so this presenter never yields null here.
	 */
	override fun buildParameters(url: ServiceEndpoint): Map<String, String>? {
		return mapOf("id" to caapId)
	}
	
	/**
	 * With a map, for example id to "42", the URL is rebuilt by appendQueryParams. With null, the
	 * same URL instance is returned unchanged.
	 */
	override fun appendParameters(pageUrl: URL, parameters: Map<String, String>?): URL =
		if (parameters != null) {
			uriBuilderWrapper.appendQueryParams(pageUrl, parameters)
		} else {
			pageUrl
		}
}
