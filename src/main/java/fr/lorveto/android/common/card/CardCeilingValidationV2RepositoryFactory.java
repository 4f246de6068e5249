/*
 * Static provider for the second ceiling validation repository; unlike the first it needs no
 * session store, handing only the data source factory, cache manager and error reporter to the
 * module and rejecting a null result.
 */
package fr.lorveto.android.common.card;

import dagger.internal.Preconditions;
import fr.lorveto.core.repository.card.ceiling.CardCeilingUpdateSync;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CardCeilingValidationV2RepositoryFactory {
    public static CardCeilingUpdateSync provideCeilingValidationV2Repository(CardRepositoryModule cardRepositoryModule, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
        return Preconditions.checkNotNullFromProvides(cardRepositoryModule.provideCeilingValidationV2Repository(dataSourceFactory, cacheManager, errorReporter));
    }
}
