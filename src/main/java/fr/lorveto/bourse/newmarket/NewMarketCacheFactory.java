/*
 * Supplies the markets web view held by the module to injection; the null check throws a
 * NullPointerException if the module returns null.
 */
package fr.lorveto.bourse.newmarket;

import dagger.internal.Preconditions;
import fr.lorveto.bourse.newmarket.infrastructure.webview.MarketsWebView;

public final class NewMarketCacheFactory {
    public static MarketsWebView provideCache(C2MarketsModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.getView());
    }
}
