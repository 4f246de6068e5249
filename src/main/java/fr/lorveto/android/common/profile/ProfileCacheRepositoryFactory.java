/*
 * Dagger factory for the ConfigurationRepository, delegating to
 * ProfileModule.provideCacheRepository, which wraps a create-token data source in a
 * CreateTokenRepository with the cache manager and error reporter. Each get() resolves all three
 * providers again and so builds a new repository, unless the providers or the module cache. The
 * static provideCacheRepository does the same from resolved values. A null from the module throws
 * a NullPointerException.
 */
package fr.lorveto.android.common.profile;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.repository.ConfigurationRepository;
import javax.inject.Provider;

public final class ProfileCacheRepositoryFactory implements dagger.internal.Factory<ConfigurationRepository> {
  public final ProfileModule module;
  public final Provider<DataSourceFactory> sourceProvider;
  public final Provider<CacheManager> cacheProvider;
  public final Provider<ErrorReporter> exceptionProvider;

  /**
   * Public constructor that stores the providers only; nothing is built until get().
   */
  public ProfileCacheRepositoryFactory(
      ProfileModule module,
      Provider<DataSourceFactory> sourceProvider,
      Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionProvider = exceptionProvider;
  }
  @Override
  public ConfigurationRepository get() {
    // Provider order matches the module's parameters: data source factory, cache manager, then
    // error reporter.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCacheRepository(sourceProvider.get(), cacheProvider.get(), exceptionProvider.get()));
  }

  public static ProfileCacheRepositoryFactory create(
      ProfileModule module,
      Provider<DataSourceFactory> sourceProvider,
      Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionProvider) {
    return new ProfileCacheRepositoryFactory(module, sourceProvider, cacheProvider, exceptionProvider);
  }

  public static ConfigurationRepository provideCacheRepository(
      ProfileModule instance,
      DataSourceFactory dataSource,
      CacheManager cache,
      ErrorReporter exception) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCacheRepository(dataSource, cache, exception));
  }
}
