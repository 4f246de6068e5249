/*
 * Exposes the holder's redirect view as an injectable AppLinkView, and rejects a null view at
 * provision time with a NullPointerException.
 */
package fr.lorveto.bourse.newmarket;

import dagger.internal.Preconditions;
import fr.lorveto.bourse.newmarket.infrastructure.webview.AppLinkView;

public final class NewMarketDataStoreFactory {
    public static AppLinkView provideDataStore(C2MarketsViewRedirectHolder c2MarketsViewRedirectHolder) {
        return Preconditions.checkNotNullFromProvides(c2MarketsViewRedirectHolder.getC2MarketsViewRedirect());
    }
}
