/*
 * Obtains a ValidationRepository from ValidationModule.createRepository with the cache manager,
 * data source factory, error reporter, base URL, mocked flag and media header generator, and
 * raises NullPointerException if the module yields null.
 */
package fr.lorveto.mobileo.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.mobileo.validation.infrastructure.ValidationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ValidationRepositoryFactory {
    /**
     * This is a static entry point only, so callers resolve every dependency themselves, and the
     * primitive isMocked rules out a null flag at this boundary.
     */
    public static ValidationRepository provideValidationRepository(ValidationModule validationModule, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, String baseUrl, boolean isMocked, MediaHeaderGenerator mediaHeaderGenerator) {
        // Arguments are forwarded unchanged, and the result goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(validationModule.createRepository(cacheManager, dataSourceFactory, errorReporter, baseUrl, isMocked, mediaHeaderGenerator));
    }
}
