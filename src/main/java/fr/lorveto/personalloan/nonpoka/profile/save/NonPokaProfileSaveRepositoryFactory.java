/*
 * Provides the NonPokaSaveRepository by calling NonPokaSaveRepositoryFactory.createRepository with
 * the data source factory, base URL, mock flag, cache manager, error reporter and header
 * generator.
 */
package fr.lorveto.personalloan.nonpoka.profile.save;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.nonpoka.profile.save.repository.NonPokaSaveRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class NonPokaProfileSaveRepositoryFactory {
    public static NonPokaSaveRepository provideRepository(NonPokaSaveRepositoryFactory nonPokaSaveRepositoryFactory, DataSourceFactory dataSourceFactory, String baseUrl, boolean mockEnabled, CacheManager cacheManager, ErrorReporter errorReporter, MediaHeaderGenerator apimDataSource) {
        // The repository built here has the NonPokaSaveRepository type that both fields interactor
        // factories take as an argument. A null result throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(nonPokaSaveRepositoryFactory.createRepository(dataSourceFactory, baseUrl, mockEnabled, cacheManager, errorReporter, apimDataSource));
    }
}
