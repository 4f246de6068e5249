/*
 * Moves cookies between the app's java.net cookie store and the WebView CookieManager. It reads a
 * URL's WebView cookies back as name/value pairs, and it writes either store cookies or ready-made
 * header strings into the manager. syncCookies first writes the view model's cookie strings for
 * its base URL, then copies the session cookies from the store.
 */
package fr.lorveto.android.common.webview.cookies

import android.webkit.CookieManager
import fr.lorveto.android.common.webview.viewmodel.WebViewUrlViewModel
import timber.log.Timber
import java.net.CookieStore

open class CookieSynchronizer(
    private val cookieStore: CookieStore,
    private val cookieManager: CookieManager
) {

    companion object {
        const val COOKIE_LIMIT = 8
    }

    /**
     * Null when the manager has no cookie for the URL; otherwise "a=1; b=2" becomes [(a,1),
     * (b,2)].
     */
    fun getCookiesForUrl(url: String): List<Pair<String, String>>? = cookieManager.getCookie(url)
        ?.split("; ")
        ?.map {
            val split = it.split("=", limit = 2)
            // A pair without "=" gets an empty value; a value containing "=" is kept whole, as
            // only the first "=" splits.
            Pair(split[0], split.getOrElse(1) { "" })
        }

    open fun syncCookies(viewModel: WebViewUrlViewModel) {
        setCookies(viewModel.cookies, viewModel.baseUrl)
        setSessionCookies()
    }

    fun setSessionCookies() {
        val essentialCookies = arrayOf(
            "SESSION",
            "CAS_TGC",
            "CAS_MB",
            "CAS_MB_QUAL"
        )
        cookieStore.cookies.forEach { cookie ->
            if (essentialCookies.contains(cookie.name)) {
                // SameSite=None lets these cookies go out on cross-site requests, and browsers
                // accept it only together with Secure.
                val value: String = cookie.name + "=" + cookie.value + ";SameSite=None; Secure;Path=/ "
                val serviceUrl = "https://${cookie.domain}/oidc/authorize"
                Timber.d("Adding cookie\t serviceUri: \"$serviceUrl\" \t name: ${cookie.name}")
                cookieManager.setCookie(serviceUrl, value)
            }
        }
    }

    /**
     * A null list adds nothing; each string is stored as given against the one URL.
     */
    fun setCookies(list: List<String>?, url: String) {
        list?.forEach { cookie ->
            Timber.d("Adding cookie\t serviceUri: $url \t name: ${cookie.substringBefore("=")}")
            cookieManager.setCookie(url, cookie)
        }
    }

    fun setCookiesForHost(scheme: String, host: String) {
        val serviceUrl = "$scheme://$host"
        // Matching is by domain suffix, so "bank.fr" also matches "api.bank.fr".
        cookieStore.cookies.filter {
            it.domain == host || it.domain.endsWith(".$host")
        }.forEach {
            val value = "${it.name}=${it.value}; Path=/"
            Timber.d("Adding cookie\t serviceUri: $serviceUrl \t name: ${it.name}")
            cookieManager.setCookie(serviceUrl, value)
        }
    }
}
