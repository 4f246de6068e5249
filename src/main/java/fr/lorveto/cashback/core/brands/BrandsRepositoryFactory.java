/*
 * Provides the brands repository by passing every collaborator, including the BrandsTransformer,
 * to CashbackBrandsFactory.create and rejecting a null result.
 */
package fr.lorveto.cashback.core.brands;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cashback.core.brands.repository.BrandsRepository;
import fr.lorveto.cashback.core.brands.repository.BrandsTransformer;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class BrandsRepositoryFactory {
    public static BrandsRepository provideRepository(CashbackBrandsFactory cashbackBrandsFactory, String serviceKey, boolean mocked, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, BrandsTransformer brandsTransformer, MediaHeaderGenerator mediaHeaderGenerator) {
        // serviceKey is passed before mocked, the reverse of the card upgrade data source
        // providers. checkNotNullFromProvides throws NullPointerException if create returns null.
        return Preconditions.checkNotNullFromProvides(cashbackBrandsFactory.create(serviceKey, mocked, cacheManager, dataSourceFactory, errorReporter, brandsTransformer, mediaHeaderGenerator));
    }
}
