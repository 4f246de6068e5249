/*
 * Provides the cashback offers repository, which CashbackOffersRepositoryFactory.createRepository
 * builds from the service key, mocked flag, cache manager, data source factory, error reporter,
 * CashbackOffersTransformer and media header generator.
 */
package fr.lorveto.cashback.core.offers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cashback.core.offers.repository.CashbackOffersRepository;
import fr.lorveto.cashback.core.offers.repository.CashbackOffersTransformer;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class OffersRepositoryFactory {
    public static CashbackOffersRepository provideRepository(CashbackOffersRepositoryFactory cashbackOffersRepositoryFactory, String serviceKey, boolean mocked, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, CashbackOffersTransformer cashbackOffersTransformer, MediaHeaderGenerator mediaHeaderGenerator) {
        // Each argument is forwarded in its declared order with no checks.
        // checkNotNullFromProvides returns the repository unchanged, or throws
        // NullPointerException if createRepository yields null.
        return Preconditions.checkNotNullFromProvides(cashbackOffersRepositoryFactory.createRepository(serviceKey, mocked, cacheManager, dataSourceFactory, errorReporter, cashbackOffersTransformer, mediaHeaderGenerator));
    }
}
