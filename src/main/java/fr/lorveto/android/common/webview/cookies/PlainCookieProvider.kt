/*
 * Cookie provider that matches the store against the URL's own host for every URL scope and never
 * returns null.
 */
package fr.lorveto.android.common.webview.cookies

import fr.lorveto.shared.entity.versioning.VersioningUrl
import java.net.CookieStore

open class PlainCookieProvider(
    cookieStore: CookieStore
) : CookieProvider(cookieStore) {

    override fun resolveCookies(url: VersioningUrl): List<String>? = getCookieHeaders(url.value)
}
