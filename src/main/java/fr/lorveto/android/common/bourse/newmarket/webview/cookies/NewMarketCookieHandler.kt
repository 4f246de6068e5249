package fr.lorveto.android.common.bourse.newmarket.webview.cookies

import fr.lorveto.android.common.webview.cookies.PlainCookieProvider
import fr.lorveto.shared.entity.versioning.VersioningUrl
import java.net.CookieStore

internal class NewMarketCookieHandler(cookieStore: CookieStore): PlainCookieProvider(cookieStore) {
    // Cookies are resolved for the URL value as given
    override fun resolveCookies(url: VersioningUrl): List<String> = getCookieHeaders(url.value)
}
