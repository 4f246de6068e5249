/*
 * Static provider for the ceiling validation repository: it passes the data source factory,
 * session store, cache manager and error reporter to
 * CardRepositoryModule.provideCeilingValidationRepository, whose session lookup may return a mock
 * for some account identifiers, and rejects a null result.
 */
package fr.lorveto.android.common.card;

import dagger.internal.Preconditions;
import fr.lorveto.core.repository.card.ceiling.CardCeilingUpdateRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;

public final class CardCeilingValidationRepositoryFactory {
    public static CardCeilingUpdateRepository provideCeilingValidationRepository(CardRepositoryModule cardRepositoryModule, DataSourceFactory dataSourceFactory, SessionStore sessionStore, CacheManager cacheManager, ErrorReporter errorReporter) {
        return Preconditions.checkNotNullFromProvides(cardRepositoryModule.provideCeilingValidationRepository(dataSourceFactory, sessionStore, cacheManager, errorReporter));
    }
}
