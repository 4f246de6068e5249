/*
 * Builds a DataSourceFactory for Dagger by passing a session store, HTTP client, JSON mapper,
 * cache, endpoint resolver and global error handler to CommonModule.provideDataSourceB. Every
 * dependency is held as a Provider and resolved only when get() runs, so each get() call asks
 * every provider again and asks the module for a new result. The static provideApiDatasource
 * serves callers that already hold the dependencies. The wiring matches NetworkDatasourceFactory,
 * which calls provideLegacyDataSource instead.
 */
package fr.lorveto.android.common;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler;
import fr.lorveto.shared.session.SessionStore;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiDatasourceFactory implements Factory<DataSourceFactory> {
  /**
   * Module that builds the result; held for the life of this factory.
   */
  public final CommonModule commonModule;

  public final Provider<SessionStore> sessionProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<ObjectMapper> objectMapperProvider;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<EndpointResolver> networkProvider;

  public final Provider<GlobalErrorHandler> globalErrorProvider;

  /**
   * Only stores references; no provider is called here, so construction cannot fail on a missing
   * or failing dependency.
   */
  public ApiDatasourceFactory(CommonModule commonModule,
      Provider<SessionStore> sessionProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ObjectMapper> objectMapperProvider, Provider<CacheManager> cacheProvider,
      Provider<EndpointResolver> networkProvider,
      Provider<GlobalErrorHandler> globalErrorProvider) {
    this.commonModule = commonModule;
    this.sessionProvider = sessionProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.cacheProvider = cacheProvider;
    this.networkProvider = networkProvider;
    this.globalErrorProvider = globalErrorProvider;
  }

  public static ApiDatasourceFactory create(CommonModule commonModule,
      Provider<SessionStore> sessionProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ObjectMapper> objectMapperProvider, Provider<CacheManager> cacheProvider,
      Provider<EndpointResolver> networkProvider,
      Provider<GlobalErrorHandler> globalErrorProvider) {
    return new ApiDatasourceFactory(commonModule, sessionProvider, okHttpClientProvider, objectMapperProvider, cacheProvider, networkProvider, globalErrorProvider);
  }

  public static DataSourceFactory provideApiDatasource(CommonModule module, SessionStore sessionStore,
      OkHttpClient okHttpClient, ObjectMapper objectMapper, CacheManager cacheManager,
      EndpointResolver network, GlobalErrorHandler globalError) {
    // Throws NullPointerException if the module returns null, so callers never get a null
    // DataSourceFactory.
    return Preconditions.checkNotNullFromProvides(module.provideDataSourceB(sessionStore, okHttpClient, objectMapper, cacheManager, network, globalError));
  }

  @Override
  public DataSourceFactory get() {
    // Providers are resolved in parameter order before the module runs; if one throws, the module
    // is never called.
    return provideApiDatasource(commonModule, sessionProvider.get(), okHttpClientProvider.get(), objectMapperProvider.get(), cacheProvider.get(), networkProvider.get(), globalErrorProvider.get());
  }
}
