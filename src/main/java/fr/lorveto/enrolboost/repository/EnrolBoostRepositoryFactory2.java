/*
 * Builds the eligibility repository by passing the debug flag, the network collaborators, the
 * response parser and the base URL unchanged to the given factory's create method. get always
 * throws UnsupportedOperationException, so the static method is the only way to obtain a
 * repository.
 */
package fr.lorveto.enrolboost.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class EnrolBoostRepositoryFactory2 implements Factory<EnrolBoostEligibilityRepository> {
  @Override
  public EnrolBoostEligibilityRepository get() {
    throw new UnsupportedOperationException();
  }

  public static EnrolBoostEligibilityRepository provideRepository(EnrolBoostRepositoryFactory instance, boolean debug,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter,
      MediaHeaderGenerator mediaHeaderGenerator, EligibilityResponseParser parser, String baseUrl) {
    // checkNotNullFromProvides throws NullPointerException if create returns null, so a null
    // repository is never handed on as a dependency.
    return Preconditions.checkNotNullFromProvides(instance.create(debug, dataSourceFactory, cacheManager, errorReporter, mediaHeaderGenerator, parser, baseUrl));
  }
}
