package fr.lorveto.carbonfootprint.reduction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.carbonfootprint.reduction.repository.CarbonFootprintReductionJSON;
import fr.lorveto.carbonfootprint.reduction.repository.CarbonReductionRepository;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import kotlin.Unit;

public final class CarbonFootprintReductionRepositoryFactory {
  /**
   * The cache manager is injected under the oneTrustPingConsent name and passed on as the cache
   * argument. The argument order must match createRepository exactly, since a null repository
   * fails in Preconditions.checkNotNullFromProvides.
   */
  public static CarbonReductionRepository provideReductionRepository(CarbonFootprintReductionModule instance,
      DataSource<Unit, CarbonFootprintReductionJSON> dataSource, CacheManager oneTrustPingConsent,
      ErrorReporter errorReporter, DataSourceFactory dataSourceFactory) {
    return Preconditions.checkNotNullFromProvides(instance.createRepository(dataSource, oneTrustPingConsent, errorReporter, dataSourceFactory));
  }
}
