/*
 * Supplies a ReloadRepository by taking a data source factory, a cache manager, an error reporter
 * and a java.net.CookieManager from providers and passing them to
 * LogoutFactory2.createLogoutRepository. The result is null-checked before it is returned, and
 * nothing is kept between calls.
 */
package fr.lorveto.android.common.logout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.ReloadRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import java.net.CookieManager;

import javax.inject.Provider;

public final class LogoutRepositoryFactory implements Factory<ReloadRepository> {
  public final LogoutFactory2 module;

  public final Provider<DataSourceFactory> dataSourceProvider;

  public final Provider<CacheManager> cacheProvider;

  /**
   * Supplies the ErrorReporter, the third argument to the module.
   */
  public final Provider<ErrorReporter> exceptionMapperProvider;

  /**
   * A standard java.net.CookieManager, the fourth argument to the module.
   */
  public final Provider<CookieManager> cookieManagerProvider;

  public LogoutRepositoryFactory(LogoutFactory2 module,
      Provider<DataSourceFactory> dataSourceProvider,
      Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionMapperProvider,
      Provider<CookieManager> cookieManagerProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public ReloadRepository get() {
    // Each get() reads every provider once, in the order of provideRepository's parameters, then
    // delegates.
    return provideRepository(module, dataSourceProvider.get(), cacheProvider.get(), exceptionMapperProvider.get(), cookieManagerProvider.get());
  }

  public static LogoutRepositoryFactory create(LogoutFactory2 module,
      Provider<DataSourceFactory> dataSourceProvider,
      Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionMapperProvider,
      Provider<CookieManager> cookieManagerProvider) {
    // Same as calling the constructor. The arguments are stored without null checks.
    return new LogoutRepositoryFactory(module, dataSourceProvider, cacheProvider, exceptionMapperProvider, cookieManagerProvider);
  }

  /**
   * Usable without a factory instance. A null result from createLogoutRepository becomes a
   * NullPointerException.
   */
  public static ReloadRepository provideRepository(LogoutFactory2 instance,
      DataSourceFactory dataSourceFactory,
      CacheManager cacheManager,
      ErrorReporter exceptionMapper,
      CookieManager cookieManager) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createLogoutRepository(dataSourceFactory, cacheManager, exceptionMapper, cookieManager));
  }
}
