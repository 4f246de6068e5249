/*
 * Supplies a SaveChoicesRepository by delegating to
 * ValidationRepositoryFactory.createValidationRepository with the data source factory, base URL,
 * registered flag, cache manager, error reporter and header generator given by the caller.
 */
package fr.lorveto.personalloan.validation;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.validation.repository.SaveChoicesRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ValidationRepositoryFactory2
     {
  public static SaveChoicesRepository provideValidationRepository(ValidationRepositoryFactory instance,
      DataSourceFactory dataSourceFactory, String baseUrl, boolean registered,
      CacheManager cacheManager, ErrorReporter errorReporter,
      MediaHeaderGenerator mediaHeaderGenerator) {
    // Arguments keep their order, and the class adds nothing but a NullPointerException when
    // createValidationRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.createValidationRepository(dataSourceFactory, baseUrl, registered, cacheManager, errorReporter, mediaHeaderGenerator));
  }
}
