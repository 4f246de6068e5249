/*
 * Supplies a CguFetcher from CguModule2 by calling createCguRepository with a data source factory,
 * a cache manager and an error reporter. It is the only factory here tied to that module. get()
 * resolves the three providers in field order and hands them to the static provideCguStorage.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.cgu.CguFetcher;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class CguStorageFactory implements Factory<CguFetcher> {

  private final CguModule2 module;
  private final Provider<DataSourceFactory> apiProvider;
  private final Provider<CacheManager> cacheProvider;
  private final Provider<ErrorReporter> exceptionMapperProvider;

  public CguStorageFactory(
      CguModule2 module,
      Provider<DataSourceFactory> apiProvider,
      Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionMapperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
  }

  @Override public CguFetcher get() {
    return provideCguStorage(module, apiProvider.get(), cacheProvider.get(), exceptionMapperProvider.get());
  }

  /**
   * The parameters cacheProvider and exceptionMapperProvider hold resolved CacheManager and
   * ErrorReporter values, not Provider wrappers, and are forwarded unchanged. A null result raises
   * a NullPointerException.
   */
  public static CguFetcher provideCguStorage(CguModule2 instance,
      DataSourceFactory api,
      CacheManager cacheProvider,
      ErrorReporter exceptionMapperProvider) {
    // The result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createCguRepository(api, cacheProvider, exceptionMapperProvider));
  }
}
