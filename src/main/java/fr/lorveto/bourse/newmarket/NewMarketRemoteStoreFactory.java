/*
 * Supplies the holder's view as the news view, rejecting null with a NullPointerException when it
 * is provided.
 */
package fr.lorveto.bourse.newmarket;

import dagger.internal.Preconditions;
import fr.lorveto.bourse.newmarket.infrastructure.NewsView;

public final class NewMarketRemoteStoreFactory {
    public static NewsView provideRemoteStore(MarketViewHolder marketViewHolder) {
        return Preconditions.checkNotNullFromProvides(marketViewHolder.getView());
    }
}
