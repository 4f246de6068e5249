/*
 * Static provider for the card ceiling repository, built from the data-source factory, the error
 * reporter and the cache manager.
 */
package fr.lorveto.android.common.card.onlinePayment;

import dagger.internal.Preconditions;

import fr.lorveto.core.repository.card.CardCeilingRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CardRepositoryFactory {

    public static CardCeilingRepository provideCardCeilingRepository(DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, CacheManager cacheManager) {
        // Returns whatever CardRepositories.INSTANCE.createCardLimitRepository builds, typed as
        // CardCeilingRepository. A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(CardRepositories.INSTANCE.createCardLimitRepository(dataSourceFactory, errorReporter, cacheManager));
    }
}
