/*
 * Turns a WebViewUrl into a WebViewUrlViewModel for the WebViewListener, or into an error for it.
 * handleRequest resolves the target from the versioning URL repository or from a raw string, adds
 * parameters from the overridable buildParameters hook, installs the security provider, may check
 * certificate pinning, and then renders with cookies and redirect URLs attached.
 * handleRequestWithUrl compares later loaded URLs with the same target and finishes the view on a
 * match.
 */
package fr.lorveto.android.common.webview

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.webview.WebviewFileInteractor
import fr.lorveto.core.repository.RepositoryException
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.bellaren.network.NetworkGlobals
import fr.lorveto.bellaren.network.repository.bnp.datasource.internal.commons.ssl.PinnedTrustManager
import fr.lorveto.android.common.webview.cookies.CookieProvider
import fr.lorveto.android.common.webview.viewmodel.WebViewUrlViewModel
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import java.net.URL
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HttpsURLConnection

open class DefaultWebViewPresenter(
    val factory: DataSourceFactory,
    val errorPresenter: ErrorProvider,
    val cookieProvider: CookieProvider,
    val featureFlipper: FeatureFlipper,
    val view: WebViewListener,
    val urlRepository: VersioningUrlRepository,
    val uriBuilderWrapper: UrlParameterizer,
    val pdfFetcherInteractor: WebviewFileInteractor,
    val providerInstaller: SecurityProviderInstaller,
    val sessionRepository: SessionStore,
    val finishUrlBuilder: ServiceUrlProvider
) : WebViewCommands {

    /**
     * Passes whatever fetchFile returns straight to view.openFile; nothing is rendered, and a
     * fetchFile failure is not caught here.
     */
    override fun loadUrl(url: String) {
        val pdfFile = pdfFetcherInteractor.fetchFile(url)
        view.openFile(pdfFile)
    }

    override fun handleRequest(webViewUrl: WebViewUrl) {
        try {
            val versioningUrl: VersioningUrl
            val url = when (webViewUrl) {
                is WebViewUrl.UrlFromServiceCatalog -> {
                    // Chat is refused with an authentication error while the CHAT flag is off, and
                    // a profile flagged as sponsored is refused the sponsorship page; both paths
                    // return before any URL is resolved or rendered.
                    if (ServiceEndpoint.CHAT_OPEN == webViewUrl.servicesCatalog && !featureFlipper.isEnabled(
                            FeatureFlag.CHAT
                        )
                    ) {
                        view.onError(
                            errorPresenter.authenticationError()
                        )
                        return
                    } else if (ServiceEndpoint.SPONSORSHIP == webViewUrl.servicesCatalog) {
                        val profile = sessionRepository.profile
                        if (profile.hasFlag("isSponsored")) {
                            view.onError(
                                errorPresenter.connectionError()
                            )
                            return
                        }
                    }
                    versioningUrl = urlRepository.getUrl(webViewUrl.servicesCatalog)

                    // buildParameters returns null by default, so the URL from resolveUrl is used
                    // unchanged unless a subclass supplies a map of query parameters.
                    val params = buildParameters(webViewUrl.servicesCatalog)
                    appendParameters(resolveUrl(versioningUrl), params)
                }

                is WebViewUrl.UrlDynamic -> {
                    val pageUrl = URL(webViewUrl.dynamicUrl)
                    // A malformed string throws MalformedURLException into the generic catch; the
                    // page URL is used as given, yet cookies are looked up as for an INTERNAL
                    // entry.
                    versioningUrl = VersioningUrl(webViewUrl.dynamicUrl, VersioningUrl.UrlScope.INTERNAL)
                    pageUrl
                }
            }
            providerInstaller.installProvider()
            val isHttps = url.protocol.lowercase(Locale.getDefault()) == "https"

            // Pinning is checked only for https pages while NetworkGlobals.verbose is true;
            // otherwise the page renders without that check.
            if (isHttps && NetworkGlobals.verbose) {
                verifyPinnedCertificate(url)
            }

            val webViewUrlViewModel =
                WebViewUrlViewModel(
                    url.toString(),
                    factory.server.buildBaseUrl(),
                    isHttps,
                    cookieProvider.resolveCookies(versioningUrl),
                    finishUrlBuilder.getRedirectUrls(webViewUrl)
                )
            // Reached only when every step above succeeded; a caught exception ends in
            // view.onError with no render.
            view.render(webViewUrlViewModel)

        } catch (k: RepositoryException) {
            view.onError(errorPresenter.toError(k))
        } catch (e: Exception) {
            view.onError(errorPresenter.toError(e))
        } catch (s: SessionStore.SessionException) {
            view.onError(errorPresenter.toError(s))
        }


    }

    override fun handleRequestWithUrl(url: String, webViewUrl: WebViewUrl) {
        val redirectUrl = when (webViewUrl) {
            is WebViewUrl.UrlFromServiceCatalog -> urlRepository.getUrl(webViewUrl.servicesCatalog).value
            is WebViewUrl.UrlDynamic -> webViewUrl.dynamicUrl
        }

        if (url.contains(redirectUrl)) {
            view.finish()
        }
    }

    /**
     * Null parameters return pageUrl untouched; the method is open so subclasses can change how
     * parameters are attached.
     */
    open fun appendParameters(pageUrl: URL, parameters: Map<String, String>?): URL {
        return if (parameters != null) {
            return uriBuilderWrapper.appendQueryParams(pageUrl, parameters)
        } else {
            pageUrl
        }
    }

    // Accepts the server only if one of its certificates is issued by a pinned certificate and is still valid
    fun verifyPinnedCertificate(pageUrl: URL) {
        val connection =
            FirebasePerfUrlConnection.instrument(pageUrl.openConnection()) as HttpsURLConnection
        // Connects on the calling thread only to read the server chain; disconnect sits in
        // finally, so the connection is released even when connect throws.
        val serverCertificates = try {
            connection.connect()
            connection.serverCertificates as Array<Certificate>
        } finally {
            connection.disconnect()
        }

        val trustManager = PinnedTrustManager()
        var verification = false
        serverCertificates.forEach { certificate ->
            if (certificate is X509Certificate) {
                trustManager.certificates.forEach loop@{
                    // A certificate passes when its issuer equals a pinned subject, its signature
                    // verifies with that pinned key and it is within its validity dates; a failed
                    // check is swallowed so the next pinned certificate is tried. return@loop ends
                    // only the current lambda call, so the !verification guard is what skips later
                    // comparisons.
                    if (!verification && certificate.issuerDN == it.subjectDN) {
                        try {
                            certificate.verify(it.publicKey)
                            certificate.checkValidity()
                            verification = true
                            return@loop
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }

        if (!verification) {
            throw WebViewException("Impossible to find a valid and pinned SSL certificate")
        }
    }

    override fun shouldOverride(webViewUrl: WebViewUrl): Boolean = false

    /**
     * INTERNAL values are built against factory.server; any other scope must be an absolute URL,
     * or URL() throws MalformedURLException.
     */
    fun resolveUrl(url: VersioningUrl): URL =
        if (VersioningUrl.UrlScope.INTERNAL == url.type) {
            factory.server.buildUrl(url.value)
        } else {
            URL(url.value)
        }

    /**
     * This default hook supplies no parameters; overrides return a map for the endpoint and may
     * throw ParametersNotBuiltException.
     */
    @Throws(ParametersNotBuiltException::class)
    open fun buildParameters(url: ServiceEndpoint): Map<String, String>? {
        return null
    }
}
