/*
 * Supplies the SignRepository by delegating to SignRepositoryFactory.createSignRepository, taking
 * the same six collaborators as ValidationRepositoryFactory2 but passing them to a different
 * module.
 */
package fr.lorveto.personalloan.validation;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.validation.repository.SignRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ValidationSecondRepositoryFactory
     {
  public static SignRepository provideValidationSecondRepository(SignRepositoryFactory instance,
      DataSourceFactory dataSourceFactory, String baseUrl, boolean registered,
      CacheManager cacheManager, ErrorReporter errorReporter,
      MediaHeaderGenerator mediaHeaderGenerator) {
    // Six arguments are forwarded unchanged and in order; a null SignRepository throws
    // NullPointerException here rather than reaching its consumer.
    return Preconditions.checkNotNullFromProvides(instance.createSignRepository(dataSourceFactory, baseUrl, registered, cacheManager, errorReporter, mediaHeaderGenerator));
  }
}
