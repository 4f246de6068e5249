/*
 * Subclasses choose which URL to match; the shared helper keeps store cookies whose domain equals
 * that URL's host exactly and formats each as "name=value; Path=/".
 */
package fr.lorveto.android.common.webview.cookies

import fr.lorveto.shared.entity.versioning.VersioningUrl
import java.net.CookieStore
import java.net.URI

abstract class CookieProvider(
    protected val cookieStore: CookieStore
) {
    abstract fun resolveCookies(url: VersioningUrl): List<String>?

    protected fun getCookieHeaders(url: String): List<String> = cookieStore.cookies
        .filter { it.domain == URI.create(url).host }
        .map { "${it.name}=${it.value}; Path=/" }
}
