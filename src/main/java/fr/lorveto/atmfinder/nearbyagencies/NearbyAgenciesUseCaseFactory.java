/*
 * Yields a NearbyAgenciesRepository by calling NearbyAgenciesModule.provideInteractor with four
 * dependencies: a CacheManager, an ErrorReporter, a DataSource keyed by
 * RemoteNearbyAgenciesRepository.RequestParams that answers with JsonAtmSummaryResponse, and a
 * DataSourceFactory. get() pulls each of them from its provider on every call and routes them
 * through newInstance. The module therefore decides whether a call returns a new repository or a
 * shared one.
 */
package fr.lorveto.atmfinder.nearbyagencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.atmfinder.agency.infrastructure.JsonAtmSummaryResponse;
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.RemoteNearbyAgenciesRepository;
import fr.lorveto.atmfinder.nearbyagencies.interactor.NearbyAgenciesRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class NearbyAgenciesUseCaseFactory implements Factory<NearbyAgenciesRepository> {
  public final NearbyAgenciesModule module;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<ErrorReporter> exceptionProvider;

  /**
   * Requests to this DataSource are described by RemoteNearbyAgenciesRepository.RequestParams, and
   * answers arrive as JsonAtmSummaryResponse. The provider must yield a source with exactly these
   * type arguments.
   */
  public final Provider<DataSource<RemoteNearbyAgenciesRepository.RequestParams, JsonAtmSummaryResponse>> dataSourceProvider;

  /**
   * Passed alongside the ready-made DataSource above; both reach provideInteractor, which decides
   * how each one is used.
   */
  public final Provider<DataSourceFactory> sourceFactoryProvider;

  public NearbyAgenciesUseCaseFactory(NearbyAgenciesModule module,
      Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionProvider,
      Provider<DataSource<RemoteNearbyAgenciesRepository.RequestParams, JsonAtmSummaryResponse>> dataSourceProvider,
      Provider<DataSourceFactory> sourceFactoryProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.exceptionProvider = exceptionProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.sourceFactoryProvider = sourceFactoryProvider;
  }

  public static NearbyAgenciesUseCaseFactory create(NearbyAgenciesModule module,
      Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionProvider,
      Provider<DataSource<RemoteNearbyAgenciesRepository.RequestParams, JsonAtmSummaryResponse>> dataSourceProvider,
      Provider<DataSourceFactory> sourceFactoryProvider) {
    return new NearbyAgenciesUseCaseFactory(module, cacheProvider, exceptionProvider, dataSourceProvider, sourceFactoryProvider);
  }

  public static NearbyAgenciesRepository newInstance(NearbyAgenciesModule instance,
    CacheManager cache, ErrorReporter exception,
    DataSource<RemoteNearbyAgenciesRepository.RequestParams, JsonAtmSummaryResponse> dataSource,
    DataSourceFactory sourceFactory) {
    // Preconditions.checkNotNullFromProvides wraps the module result; a provider method result passed through it is
    // expected to be non-null, so provideInteractor must not return null.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(cache, exception, dataSource, sourceFactory));
  }

  @Override
  public NearbyAgenciesRepository get() {
    // The module field is passed as is, while the four providers are resolved left to right in the
    // parameter order of provideInteractor.
    return newInstance(module, cacheProvider.get(), exceptionProvider.get(), dataSourceProvider.get(), sourceFactoryProvider.get());
  }
}
