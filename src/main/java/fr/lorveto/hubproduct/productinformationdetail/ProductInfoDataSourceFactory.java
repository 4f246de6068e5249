/*
 * Provides the ProductInformationDetailRepository from the shared
 * ProductInformationDetailRepositoryFactory.INSTANCE rather than from an injected module. It
 * forwards the cache manager, data source factory, error reporter, NextStepMapper and SessionStore
 * in order.
 */
package fr.lorveto.hubproduct.productinformationdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.hubproduct.card.repository.NextStepMapper;
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.ProductInformationDetailRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;

public final class ProductInfoDataSourceFactory {
    public static ProductInformationDetailRepository provideProductInfoDataSource(CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, NextStepMapper nextStepMapper, SessionStore sessionStore) {
        // Nothing is cached here: each call asks INSTANCE for a repository, and a null result
        // makes checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(ProductInformationDetailRepositoryFactory.INSTANCE.createRepository(cacheManager, dataSourceFactory, errorReporter, nextStepMapper, sessionStore));
    }
}
