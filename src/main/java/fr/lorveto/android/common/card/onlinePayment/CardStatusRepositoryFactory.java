/*
 * Static provider for the card action performer, built from the data-source factory, the error
 * reporter and the cache manager.
 */
package fr.lorveto.android.common.card.onlinePayment;

import dagger.internal.Preconditions;

import fr.lorveto.core.repository.card.CardActionPerformer;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CardStatusRepositoryFactory {

    public static CardActionPerformer provideCardActionPerformer(DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, CacheManager cacheManager) {
        // Returns whatever CardRepositories.INSTANCE.createCardDataRepository builds, typed as
        // CardActionPerformer. A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(CardRepositories.INSTANCE.createCardDataRepository(dataSourceFactory, errorReporter, cacheManager));
    }
}
