/*
 * Decides how the Aurore web view treats each URL it is asked to open. handleUrl sends http(s)
 * links through handleNavigation and swallows blob: links. It passes everything else to
 * WebViewUrlHandler. handleNavigation checks the URL against fixed prefix and substring lists in a
 * set order. It can close the screen through viewCallback2.finishWithResult(null), tell
 * viewCallbackProduct to show or hide, or defer to the base handler. Two checks read the page
 * being loaded, webViewUrl, rather than the link clicked: isSecretCodeRecovery and isMinorPage.
 */
package fr.lorveto.android.common.webview.aurore

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import fr.lorveto.android.common.helpers.WebViewUserAgentProvider
import fr.lorveto.android.common.webview.WebViewCallback
import fr.lorveto.android.common.webview.WebViewCommands
import fr.lorveto.android.common.webview.WebViewEventListener
import fr.lorveto.android.common.webview.WebViewUrl
import fr.lorveto.android.common.webview.WebViewUrlHandler
import fr.lorveto.android.common.webview.cookies.CookieSynchronizer
import fr.lorveto.shared.android.managers.DeviceInfoManager

class AuroreWebViewClient(
	shouldFollowLinks: Boolean,
	loadingOnlySecureUrls: Boolean,
	finishUrls: List<String>?,
	context: Context,
	viewCallback: WebViewCallback,
	private val viewCallbackProduct: WebViewEventListener?,
	redirect: Intent?,
	presenter: WebViewCommands,
	deviceManager: DeviceInfoManager,
	userAgentBuilder: WebViewUserAgentProvider,
	cookieManager: CookieSynchronizer,
	webViewUrl: WebViewUrl
): WebViewUrlHandler(
    shouldFollowLinks,
    loadingOnlySecureUrls,
    finishUrls,
    context,
    viewCallback,
    redirect,
    presenter,
    deviceManager,
    userAgentBuilder,
    cookieManager,
    webViewUrl
) {

	private val viewCallback2: WebViewCallback = viewCallback

    /**
     * isHttpUrl is a plain "http" prefix test, so https links also take the first branch. Blob
     * URLs return true without reaching the base handler.
     */
    override fun handleUrl(view: WebView, url: Uri): Boolean {
		return when {
			url.isHttpUrl -> handleNavigation(url, view)
			url.isBlobUrl -> true
			else -> super.handleUrl(view, url)
		}
	}

	/**
	 * The two substring checks are independent. One URL matching both would call onShown and then
	 * onHidden. When viewCallbackProduct is null, nothing happens.
	 */
	fun notifyProductPage(uri: Uri) {
		if (viewCallbackProduct != null) {
			if (uri.toString().contains("/fr/connexion/comptes-et-contrats")) {
				viewCallbackProduct.onShown()
			}
			if (uri.toString().contains("/fr/connexion/mes-outils/rdv-net")) {
				viewCallbackProduct.onHidden()
			}
		}
	}

	/**
	 * The first matching branch wins, so order matters. For example, on a page whose webViewUrl
	 * contains "mineur", an accounts-home link reaches the minor-page branch first. It only
	 * triggers onShown and returns false, and it never finishes the screen. A PDF link is checked
	 * before that branch, so it returns false without notifying. Group or orias links return true
	 * before any partner or allowed-list check.
	 */
	fun handleNavigation(url: Uri, view: WebView): Boolean {

		// During secret code recovery any navigation closes the screen
		if (isSecretCodeRecovery) {
			viewCallback2.finishWithResult(null)
			return true
		}
		if (isPdfPath(url.toString()) || isPdfUrl(url)) {
			return false
		} else if (isPlayStoreUrl(url)) {
			return super.handleUrl(view, url)
		} else if (isMinorPage) {
			notifyProductPage(url)
			return false
		} else if (url.isGroupOrOriasUrl) {
			return true
		} else if (url.isPartnerAppUrl) {
			return super.handleUrl(view, url)
		}
		else if (url.isShortLinkUrl){
			return super.handleUrl(view, url)
		}
		else if (url.isAllowedUrl) {
			return super.handleUrl(view, url)
		}
		else if (url.isAccountsHomeUrl){
			viewCallback2.finishWithResult(null)
			return true
		}

		return super.handleUrl(view, url)
	}

	/**
	 * Matches by string prefix against the companion allowedUrls list. A longer host that starts
	 * with a listed entry also matches.
	 */
	val Uri.isAllowedUrl: Boolean
		get() = allowedUrls.any { this.startsWithUrl(it) }

	val Uri.isShortLinkUrl: Boolean
		get() = this.toString().contains("https://shortlink.example/mescomptes_Chaillot")
				|| this.toString().contains("https://link.myprivatebank.example/")

	/**
	 * Depends on the loaded page, so every link followed from that page closes the screen.
	 */
	private val isSecretCodeRecovery: Boolean
		get() = webViewUrl.toString().contains("recuperer-code-secret")

	fun Uri.startsWithUrl(baseUrl: String): Boolean {
		return this.toString().startsWith(baseUrl)
	}

	val Uri.isPartnerAppUrl: Boolean
		get() = this.toString().contains("https://staging.advisor.bank.example")
				|| this.toString().contains("https://advisor.bank.example")

	val Uri.isBlobUrl: Boolean
		get() = this.toString().startsWith("blob:")

	val isMinorPage: Boolean
		get() = webViewUrl.toString().contains("mineur")

	val Uri.isGroupOrOriasUrl: Boolean
		get() = this.toString().contains("decouvrez-le-groupe/groupe-monde") || this.toString()
			.contains("www.orias.fr")

	/**
	 * Also true for "https" and for any scheme that begins with those four letters.
	 */
	val Uri.isHttpUrl: Boolean
		get() = this.toString().startsWith("http")

	val Uri.isAccountsHomeUrl: Boolean
		get() = this.toString().startsWith("https://mybank.example/fr/connexion/comptes-et-contrats")
				|| this.toString().startsWith("https://www.onlinebank.example/fr/client/mes-comptes/mes-avoirs/releve-d-operation")

	companion object {

		private val allowedUrls = listOf(
			"https://insurance-part.qual.bank-net.example",
			"https://insurance-pro.qual.bank-net.example",
			"https://insurance-bpf.qual.bank-net.example",
			"https://insurance-part.qual.onlinebank.example",
			"https://insurance.mybank.example",
			"https://insurance.mybankpro.example",
			"https://insurance.myprivatebank.example",
			"https://insurance.onlinebank.example",
			"https://prod-insurance.channel-part.bank-net.example",
		)
	}
}
