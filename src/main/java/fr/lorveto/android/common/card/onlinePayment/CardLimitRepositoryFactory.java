/*
 * Static provider for the card ceiling updater, built from the data-source factory, the error
 * reporter and the cache manager.
 */
package fr.lorveto.android.common.card.onlinePayment;

import dagger.internal.Preconditions;

import fr.lorveto.core.repository.card.CardCeilingUpdater;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CardLimitRepositoryFactory {

    public static CardCeilingUpdater provideCardCeilingUpdater(DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, CacheManager cacheManager) {
        // Returns whatever CardRepositories.INSTANCE.createGeoIndicatorRepository builds, typed as
        // CardCeilingUpdater. A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(CardRepositories.INSTANCE.createGeoIndicatorRepository(dataSourceFactory, errorReporter, cacheManager));
    }
}
