package fr.lorveto.bourse.newmarket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bourse.newmarket.infrastructure.webview.WebView2;

public final class NewMarketCacheFactory implements Factory<WebView2> {
    public static WebView2 provideCache(C2MarketsModule instance) {
        // The graph receives whatever view the module holds, so it must be set before this
        // provider runs.
        return Preconditions.e(instance.getView());
    }
}
