/*
 * Dagger factory for AuthenticationRepository. get() resolves a data source factory, a cache
 * manager and an error reporter from their providers, then hands them to
 * AuthRepositoryProvider.createInfoClientRepository through the static method. That method can
 * also be called with instances a caller already holds. Dagger's null check turns a null
 * repository into an exception instead of letting it reach consumers.
 */
package fr.lorveto.android.common.authentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class AggregationRepositoryFactory implements Factory<AuthenticationRepository> {
  /**
   * The object that actually creates the repository; the factory only gathers its inputs.
   */
  public final AuthRepositoryProvider module;

  public final Provider<DataSourceFactory> dataSourceProvider;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<ErrorReporter> exceptionProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public AggregationRepositoryFactory(AuthRepositoryProvider module,
      Provider<DataSourceFactory> dataSourceProvider, Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionProvider = exceptionProvider;
  }

  public static AggregationRepositoryFactory create(AuthRepositoryProvider module,
      Provider<DataSourceFactory> dataSourceProvider, Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionProvider) {
    return new AggregationRepositoryFactory(module, dataSourceProvider, cacheProvider,
        exceptionProvider);
  }

  public static AuthenticationRepository provideAggregationRepository(
      AuthRepositoryProvider module, DataSourceFactory dataSourceFactory, CacheManager cacheManager,
      ErrorReporter exceptionHolder) {
    return Preconditions.checkNotNullFromProvides(module.createInfoClientRepository(dataSourceFactory, cacheManager, exceptionHolder));
  }

  @Override
  public AuthenticationRepository get() {
    // Providers are resolved in argument order on every call, and nothing is cached here.
    return provideAggregationRepository(module, dataSourceProvider.get(), cacheProvider.get(),
        exceptionProvider.get());
  }
}
