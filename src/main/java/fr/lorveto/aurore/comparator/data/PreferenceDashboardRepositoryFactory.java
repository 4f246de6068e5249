/*
 * Turns its inputs into a PreferencesMarketingRepository by forwarding nine arguments unchanged to
 * ReadRepositoryFactory.createReadRepository. It keeps no state, so the caller supplies the
 * factory instance and every argument, including the HTTPS flag, the base URL and the
 * PreferenceMarketingMapper.
 */
package fr.lorveto.aurore.comparator.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper;
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class PreferenceDashboardRepositoryFactory {
  public static PreferencesMarketingRepository provideInstance(
      ReadRepositoryFactory instance,
      boolean httpsOnly,
      DataSourceFactory dataSourceFactory,
      String baseUrl,
      CacheManager cacheManager,
      ErrorReporter exceptionReporter,
      MediaHeaderGenerator mediaHeaderGenerator,
      String configParcoursMetier,
      String createTypeCheckPoint,
      PreferenceMarketingMapper preferenceMarketingMapper
  ) {
    // The String arguments baseUrl, configParcoursMetier and createTypeCheckPoint share a type, so
    // swapping two of them would still compile; keep them in createReadRepository's order. A null
    // result is rejected by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.createReadRepository(httpsOnly, dataSourceFactory, baseUrl, cacheManager, exceptionReporter, mediaHeaderGenerator, configParcoursMetier, createTypeCheckPoint, preferenceMarketingMapper));
  }
}
