/*
 * Builds a CashbackUniversesRepository from a CashbackUniversesRepositoryFactory instance by
 * calling its createRepository. It forwards the base URL, the pinning flag, caching, the data
 * source, error reporting, a CashbackUniverseMapper and a MediaHeaderGenerator. The class is a
 * stateless holder for one static method.
 */
package fr.lorveto.cashback.core.universes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cashback.core.universes.repository.CashbackUniverseMapper;
import fr.lorveto.cashback.core.universes.repository.CashbackUniversesRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class UniversesRepositoryFactory {
  /**
   * Parameters are passed on in the order received, so the mapper sits between errorReporter and
   * mediaHeaderGenerator. Swapping two arguments of different types would fail to compile.
   */
  public static CashbackUniversesRepository provideRepository(
      CashbackUniversesRepositoryFactory instance,
      String baseUrl,
      boolean sslPinning,
      CacheManager cacheManager,
      DataSourceFactory dataSourceFactory,
      ErrorReporter errorReporter,
      CashbackUniverseMapper cashbackUniverseMapper,
      MediaHeaderGenerator mediaHeaderGenerator) {
    // The created repository goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createRepository(baseUrl, sslPinning, cacheManager, dataSourceFactory, errorReporter, cashbackUniverseMapper, mediaHeaderGenerator));
  }
}
