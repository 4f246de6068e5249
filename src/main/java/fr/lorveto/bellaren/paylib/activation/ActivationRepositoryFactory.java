/*
 * Static provider method that hands creation of the Paylib eligibility repository to an
 * ActivationDataSourceFactory. It passes the caching flag, cache manager, data source factory,
 * error reporter, header generator and URL straight through.
 */
package fr.lorveto.bellaren.paylib.activation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.paylib.activation.repository.PaylibEligibilityRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ActivationRepositoryFactory {
  public static PaylibEligibilityRepository create(ActivationDataSourceFactory factory,
      boolean enableCaching, CacheManager cacheManager, DataSourceFactory dataSourceFactory,
      ErrorReporter themeGetter, MediaHeaderGenerator mediaHeaderGenerator, String url) {
    // checkNotNullFromProvides throws if the factory returns null, so callers never receive a null
    // repository.
    return Preconditions.checkNotNullFromProvides(factory
        .createEligibilityRepository(enableCaching, cacheManager, dataSourceFactory, themeGetter,
            mediaHeaderGenerator, url));
  }
}
