/*
 * Builds the NonPokaParametersRepository through
 * ProfileRepositoryFactory.createParametersRepository. The network dependencies, base URL, mock
 * flag and a ParametersTransformer are passed in the order received.
 */
package fr.lorveto.personalloan.nonpoka.profile;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.NonPokaParametersRepository;
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.ParametersTransformer;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class NonPokaProfileParametersRepositoryFactory {
    public static NonPokaParametersRepository provideRepository(ProfileRepositoryFactory profileRepositoryFactory, DataSourceFactory dataSourceFactory, String baseUrl, boolean mockEnabled, CacheManager cacheManager, ErrorReporter errorReporter, MediaHeaderGenerator apimDataSource, ParametersTransformer parametersTransformer) {
        // ProfileRepositoryFactory also has createDataRepository, which
        // NonPokaProfileRepositoryFactory uses. This call differs by passing a
        // ParametersTransformer, and a null repository makes checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(profileRepositoryFactory.createParametersRepository(dataSourceFactory, baseUrl, mockEnabled, cacheManager, errorReporter, apimDataSource, parametersTransformer));
    }
}
