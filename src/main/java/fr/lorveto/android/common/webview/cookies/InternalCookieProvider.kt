package fr.lorveto.android.common.webview.cookies

import fr.lorveto.shared.entity.versioning.VersioningUrl
import java.net.CookieStore
import java.net.URI

open class InternalCookieProvider(
    cookieStore: CookieStore,
    private val internalBaseUrl: String?
) : CookieProvider(cookieStore) {

    /**
     * External URLs never receive stored cookies.
     */
    override fun resolveCookies(url: VersioningUrl) = when (url.type) {
        VersioningUrl.UrlScope.INTERNAL -> {
            // A relative URL has no host, so the internal base URL is used when known
            if (URI.create(url.value).host == null) {
                // If the base URL is null, the relative URL is used, and since it has no host it
                // finds no cookies.
                internalBaseUrl?.let { getCookieHeaders(it) } ?: getCookieHeaders(url.value)
            } else {
                getCookieHeaders(url.value)
            }
        }
        VersioningUrl.UrlScope.EXTERNAL -> null
    }
}
