/*
 * Provides the OffersNewDrawerIndicatorRepository by calling createRepository on the passed
 * OffersNewDrawerIndicatorRepositoryFactory with the data source factory, cache manager and error
 * reporter.
 */
package fr.lorveto.hubproduct.offersNewDrawerIndicator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.hubproduct.offersNewDrawerIndicator.repository.OffersNewDrawerIndicatorRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class DrawerIndicatorRepositoryFactory {
    public static OffersNewDrawerIndicatorRepository provideDrawerIndicatorRepository(OffersNewDrawerIndicatorRepositoryFactory factory, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
        // The call keeps this method's parameter order. If createRepository returns null, a
        // NullPointerException is thrown instead.
        return Preconditions.checkNotNullFromProvides(factory.createRepository(dataSourceFactory, cacheManager, errorReporter));
    }
}
