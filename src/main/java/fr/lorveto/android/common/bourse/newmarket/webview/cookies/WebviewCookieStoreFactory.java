/*
 * Builds a CookieProvider by passing the CookieStore to
 * NewMarketCookieFactory.createCookieHandler; a null result makes checkNotNullFromProvides throw
 * NullPointerException instead of returning it.
 */
package fr.lorveto.android.common.bourse.newmarket.webview.cookies;

import java.net.CookieStore;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.webview.cookies.CookieProvider;

public final class WebviewCookieStoreFactory {
    public static CookieProvider provideWebviewCookieStore(NewMarketCookieFactory newMarketCookieFactory, CookieStore handler) {
        return Preconditions.checkNotNullFromProvides(newMarketCookieFactory.createCookieHandler(handler));
    }
}
