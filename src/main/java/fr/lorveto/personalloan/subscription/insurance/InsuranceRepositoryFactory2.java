/*
 * Builds an InsuranceRepository by delegating to InsuranceRepositoryFactory.createRepository with
 * the network collaborators, base URL and registered flag the caller supplies; this class holds no
 * state and adds only a null check on the result.
 */
package fr.lorveto.personalloan.subscription.insurance;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.subscription.insurance.repository.InsuranceRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class InsuranceRepositoryFactory2
     {
  public static InsuranceRepository provideInsuranceRepository(InsuranceRepositoryFactory instance,
      DataSourceFactory dataSourceFactory, String baseUrl, boolean registered,
      CacheManager cacheManager, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator,
      FeatureFlipper featureFlipper) {
    // All seven arguments pass through in the same order, and a null repository from
    // createRepository throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.createRepository(dataSourceFactory, baseUrl, registered, cacheManager, errorReporter, mediaHeaderGenerator, featureFlipper));
  }
}
