/*
 * Dagger factory for the SessionRepository binding, built by the module's
 * provideExtendSessionRepository from a cache manager, a data source factory, a ThreeTenBP Clock
 * and an error reporter. The four providers are held as fields and only resolved inside get(), so
 * constructing the factory pulls none of the dependencies. The static proxy takes already-resolved
 * values and enforces a non-null result.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import fr.lorveto.core.repository.SessionRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CoreRepositoryFactory2 implements Factory<SessionRepository> {
  public final CommonModule module;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<DataSourceFactory> datasourceProvider;

  /**
   * Written as a fully qualified org.threeten.bp.Clock, the java.time backport type, rather than
   * as an imported name.
   */
  public final Provider<org.threeten.bp.Clock> clockProvider;

  public final Provider<ErrorReporter> exceptionProvider;

  public CoreRepositoryFactory2(CommonModule module, Provider<CacheManager> cacheProvider,
      Provider<DataSourceFactory> datasourceProvider, Provider<org.threeten.bp.Clock> clockProvider,
      Provider<ErrorReporter> exceptionProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.datasourceProvider = datasourceProvider;
    this.clockProvider = clockProvider;
    this.exceptionProvider = exceptionProvider;
  }

  @Override
  public SessionRepository get() {
    // Dependencies are fetched in parameter order, cache first and error reporter last; if one
    // provider throws, the ones after it are never resolved.
    return proxyProvideCoreRepository(module, cacheProvider.get(), datasourceProvider.get(), clockProvider.get(), exceptionProvider.get());
  }

  public static CoreRepositoryFactory2 create(CommonModule module, Provider<CacheManager> cacheProvider,
      Provider<DataSourceFactory> datasourceProvider, Provider<org.threeten.bp.Clock> clockProvider,
      Provider<ErrorReporter> exceptionProvider) {
    return new CoreRepositoryFactory2(module, cacheProvider, datasourceProvider, clockProvider, exceptionProvider);
  }

  public static SessionRepository proxyProvideCoreRepository(CommonModule instance,
      CacheManager cacheManager, DataSourceFactory dataSourceFactory, org.threeten.bp.Clock clock,
      ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(instance.provideExtendSessionRepository(cacheManager, dataSourceFactory, clock, errorReporter));
  }
}
