/*
 * Static provider for the card option updater, built from the data-source factory, the error
 * reporter and the cache manager.
 */
package fr.lorveto.android.common.card.onlinePayment;

import dagger.internal.Preconditions;

import fr.lorveto.core.repository.card.CardOptionUpdater;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CardSettingsRepositoryFactory {

    public static CardOptionUpdater provideCardOptionUpdater(DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, CacheManager cacheManager) {
        // Returns whatever CardRepositories.INSTANCE.createVadIndicatorRepository builds, typed as
        // CardOptionUpdater. A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(CardRepositories.INSTANCE.createVadIndicatorRepository(dataSourceFactory, errorReporter, cacheManager));
    }
}
