/*
 * Builds a PreferencesMarketingWriteRepository by passing eight arguments straight to
 * WriteRepositoryFactory.createWriteRepository. It takes the same inputs as
 * PreferenceDashboardRepositoryFactory except the PreferenceMarketingMapper.
 */
package fr.lorveto.aurore.comparator.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class PreferenceDetailRepositoryFactory {
  public static PreferencesMarketingWriteRepository provideInstance(
      WriteRepositoryFactory instance,
      boolean httpsOnly,
      DataSourceFactory dataSourceFactory,
      String baseUrl,
      CacheManager cacheManager,
      ErrorReporter exceptionReporter,
      MediaHeaderGenerator mediaHeaderGenerator,
      String configParcoursMetier,
      String createTypeCheckPoint
  ) {
    // As in the read helper, the three String parameters can be swapped without a compile error,
    // so their order must be kept. A null repository fails checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.createWriteRepository(httpsOnly, dataSourceFactory, baseUrl, cacheManager, exceptionReporter, mediaHeaderGenerator, configParcoursMetier, createTypeCheckPoint));
  }
}
