/*
 * Provides a RacRepository from RacRepositoryProvider.createRepository using only the data source
 * factory, cache manager and error reporter.
 */
package fr.lorveto.personalloan.rac;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.rac.repository.RacRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class RacRepositoryFactory {
    public static RacRepository provideRepository(RacRepositoryProvider racRepositoryProvider, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
        // No base URL, mock flag or header generator takes part here. A null repository makes
        // checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(racRepositoryProvider.createRepository(dataSourceFactory, cacheManager, errorReporter));
    }
}
