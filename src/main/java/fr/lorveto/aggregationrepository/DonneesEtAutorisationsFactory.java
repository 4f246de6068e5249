/*
 * Holds only a static helper that builds the ScaValidationRepository through a
 * ScaValidationRepositoryFactory. Its inputs are a cache manager, two DataSourceFactory instances,
 * an error reporter, the API base URL and a MediaHeaderGenerator.
 */
package fr.lorveto.aggregationrepository;

import dagger.internal.Preconditions;

import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ScaValidationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class DonneesEtAutorisationsFactory {
  /**
   * The two DataSourceFactory parameters share one type, so swapping the data and payment ones at
   * a call site still compiles but hands each to the wrong slot.
   */
  public static ScaValidationRepository create(
      ScaValidationRepositoryFactory scaValidationRepositoryFactory, CacheManager cacheManager,
      DataSourceFactory bellaRenDataScaValidationD2R, ErrorReporter errorReporter,
      DataSourceFactory bellaRenPaymentScaValidationD2R,
      String apiBaseUrl,
      MediaHeaderGenerator controlledMediaHeaderGenerator) {
    // Arguments are forwarded in the same order to the repository factory's create method. The
    // result then passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(scaValidationRepositoryFactory.create(cacheManager, bellaRenDataScaValidationD2R, errorReporter, bellaRenPaymentScaValidationD2R, apiBaseUrl, controlledMediaHeaderGenerator));
  }
}
