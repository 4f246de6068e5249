/*
 * Decides, for each navigation the client forwards, whether the WebView loads the URL itself or
 * whether it is rerouted to another app, a PDF viewer, a reload with extra query parameters, a
 * confirmation dialog or the end of the flow. handleUrl tests its rules in a fixed order, and the
 * first rule that matches returns true. The only state it changes is onlySecureUrls.
 */
package fr.lorveto.android.common.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.R
import fr.lorveto.android.common.helpers.WebViewUserAgentProvider
import fr.lorveto.android.common.webview.cookies.CookieSynchronizer
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.util.PdfUtils
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import timber.log.Timber

/**
 * Abstraction of all logic to decide how to handle target urls and
 * when to consider certain urls as terminators which need to finish the
 * current web flow.
 */
open class WebViewUrlHandler(
    private val followLinks: Boolean,
    private var onlySecureUrls: Boolean,
    private val finishUrls: List<String>?,
    private val context: Context,
    private val viewCallback: WebViewCallback,
    private val redirectIntent: Intent?,
    private val presenter: WebViewCommands,
    private val deviceManager: DeviceInfoManager,
    private val userAgentBuilder: WebViewUserAgentProvider,
    val cookieManager: CookieSynchronizer,
    val webViewUrl: WebViewUrl
) {

    /**
     * Core logic to determine how to handle the current url
     * @return true if the url should not be forwarded to the current WebView
     */
    open fun handleUrl(view: WebView, url: Uri): Boolean {
        Timber.d("Load page url : $url")
        val urlScheme = url.scheme
        val urlHost = url.host
        val path = url.path

        // Syncing cookies does not end handling, so the rules below still run for this URL.
        if (path == "/oidc/authorize") { // OIDC authorization request: set the cookies for its host
            if (urlScheme != null && urlHost != null) {
                cookieManager.setCookiesForHost(urlScheme, urlHost)
            }
        }
        // This depends only on the flow's starting WebViewUrl, so in such a flow every navigation
        // finishes it with no result.
        if (isForgottenPasswordPage()) {
            viewCallback.finishWithResult(null)
            return true
        }

        if (followLinks) {
            return true
        }

        if (presenter.shouldOverride(webViewUrl)) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, url).setPackage("com.android.chrome")
            )
            return true
        }

        if (isTelUrl(url)) {
            // On a device that is not a phone the link is still swallowed, so nothing happens.
            if (deviceManager.isPhone) {
                context.startActivity(Intent(Intent.ACTION_DIAL, url))
            }
            return true
        }

        if (isSmsUrl(url)) {
            if (deviceManager.isPhone) {
                context.startActivity(Intent(Intent.ACTION_SENDTO, url))
            }
            return true
        }

        if (isPlayStoreUrl(url)) {
            APP_ID_PATTERN.find(url.toString())?.value?.replace("id=", "")?.let {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$it")))
                return true
            }
        }

        if (webViewUrl is WebViewUrl.UrlFromServiceCatalog) {
            // In a sponsorship flow, every URL that reaches this point is reloaded with the
            // parameter appended, so the rules below never apply to it.
            if (webViewUrl.servicesCatalog == ServiceEndpoint.SPONSORSHIP) {
                val url = url.buildUpon()
                    .appendQueryParameter("perf_origine", "PRN007")
                    .build()
                view.loadUrl(url.toString())
                return true
            }
        }

        // A path ending in .pdf opens in a viewer. Otherwise, any URL whose text contains pdf in
        // any case goes to the presenter.
        if (isPdfPath(path)) {
            PdfUtils.openPdfInViewer(url.toString(), context)
            return true
        } else if (isPdfUrl(url)) {
            presenter.loadUrl(url.toString())
            return true
        }

        if (finishUrls?.any { url.toString().endsWith(it) } == true) {
            viewCallback.finishWithResult(redirectIntent)
            return true
        }

        // The scheme check is case-sensitive. Accepting the dialog clears onlySecureUrls for the
        // rest of this handler's life and loads the URL, while cancelling drops the navigation.
        if (onlySecureUrls && "https" != url.scheme) {
            AlertDialog.Builder(context)
                .setTitle(R.string.web_view_load_non_secure_url_title)
                .setMessage(R.string.web_view_load_non_secure_url_message)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    onlySecureUrls = false
                    view.loadUrl(url.toString())
                    dialog.dismiss()
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            return true
        }

        // Tag the url as opened inside the app's web view
        val urlString = url.toString()
        val parameterKey = if (urlString.contains("hellobank")) "redir" else "rc"
        if ("webview" != url.getQueryParameter(parameterKey)) {
            val newUrl = url.buildUpon()
                .appendQueryParameter(parameterKey, "webview")
                .build()
            view.loadUrl(newUrl.toString())
            return true
        }

        return false
    }

    fun isTelUrl(url: Uri) = url.toString().startsWith("tel:")

    fun isSmsUrl(url: Uri) = url.toString().startsWith("sms:")

    fun isPlayStoreUrl(url: Uri) = url.toString().startsWith(PLAY_STORE_PREFIX_URL)

    fun isPdfPath(path: String?) = path?.endsWith(".pdf") == true

    /**
     * This default hook does nothing, and subclasses can override it.
     */
    open fun onPageLoaded(view: WebView, url: String) {}

    fun isForgottenPasswordPage() = webViewUrl.toString().contains(ServiceEndpoint.URL_FORGOTTEN_PASSWORD_HB.name)

    open fun onHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {}

    open fun isPdfUrl(url: Uri): Boolean = url.toString().lowercase().contains("pdf")

    companion object {
        private const val PLAY_STORE_PREFIX_URL = "https://play.google.com/store/"
        private val APP_ID_PATTERN = Regex("id=[a-zA-Z0-9\\.\\-\\_]*")
    }
}
