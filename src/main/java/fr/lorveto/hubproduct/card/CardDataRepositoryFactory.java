/*
 * Provides the ProductCardRepository through the static
 * CardRepositoryProvider.createProductCardRepository, so no module instance is needed. The five
 * collaborators, including the NextStepMapper and SessionStore, are forwarded in order.
 */
package fr.lorveto.hubproduct.card;

import dagger.internal.Preconditions;

import fr.lorveto.hubproduct.card.repository.NextStepMapper;
import fr.lorveto.hubproduct.card.repository.ProductCardRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;

public final class CardDataRepositoryFactory {
    public static ProductCardRepository provideCardDataRepository(CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, NextStepMapper nextStepMapper, SessionStore sessionStore) {
        // A null repository makes checkNotNullFromProvides throw a NullPointerException instead of
        // injecting null.
        return Preconditions.checkNotNullFromProvides(CardRepositoryProvider.createProductCardRepository(cacheManager, dataSourceFactory, errorReporter, nextStepMapper, sessionStore));
    }
}
