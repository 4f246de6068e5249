/*
 * Supplies a CookieSynchronizer by asking NewMarketCookieFactory to build one from the given
 * CookieStore, and throws NullPointerException if the factory returns null.
 */
package fr.lorveto.android.common.bourse.newmarket.webview.cookies;

import java.net.CookieStore;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.webview.cookies.CookieSynchronizer;

public final class WebviewCookieFactory {
    public static CookieSynchronizer provideWebviewCookie(NewMarketCookieFactory newMarketCookieFactory, CookieStore handler) {
        return Preconditions.checkNotNullFromProvides(newMarketCookieFactory.createWebViewCookieManager(handler));
    }
}
