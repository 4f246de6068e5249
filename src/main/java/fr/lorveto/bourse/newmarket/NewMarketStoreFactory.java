/*
 * Supplies the same holder's mapper view, not its main view, as the menu view; a null mapper view
 * throws.
 */
package fr.lorveto.bourse.newmarket;

import dagger.internal.Preconditions;
import fr.lorveto.bourse.newmarket.infrastructure.NewMarketMenuView;

public final class NewMarketStoreFactory {
    public static NewMarketMenuView provideStore(MarketViewHolder marketViewHolder) {
        return Preconditions.checkNotNullFromProvides(marketViewHolder.getMapperView());
    }
}
