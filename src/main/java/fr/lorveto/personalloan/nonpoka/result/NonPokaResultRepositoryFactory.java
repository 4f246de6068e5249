/*
 * Provides the NonPokaSimulationRepository by calling ResultRepositoryFactory.createRepository
 * with the six network-related arguments in the order received.
 */
package fr.lorveto.personalloan.nonpoka.result;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.nonpoka.result.repository.NonPokaSimulationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class NonPokaResultRepositoryFactory {
    public static NonPokaSimulationRepository provideRepository(ResultRepositoryFactory resultRepositoryFactory, DataSourceFactory dataSourceFactory, String baseUrl, boolean mockEnabled, CacheManager cacheManager, ErrorReporter errorReporter, MediaHeaderGenerator apimDataSource) {
        // No argument is checked or changed before the call. Only the returned repository is
        // checked, and checkNotNullFromProvides throws a NullPointerException if it is null.
        return Preconditions.checkNotNullFromProvides(resultRepositoryFactory.createRepository(dataSourceFactory, baseUrl, mockEnabled, cacheManager, errorReporter, apimDataSource));
    }
}
