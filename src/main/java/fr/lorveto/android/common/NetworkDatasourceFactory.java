/*
 * Builds a DataSourceFactory for Dagger by passing the session store, HTTP client, JSON mapper,
 * cache, endpoint resolver and global error handler to CommonModule.provideLegacyDataSource. Its
 * inputs and wiring match ApiDatasourceFactory exactly; only the module method differs, so the two
 * factories yield DataSourceFactory instances from different module methods. Dependencies are held
 * as Providers and resolved only inside get(), which asks every provider and the module again on
 * each call. The static provideNetworkDatasource serves callers that already hold the
 * dependencies.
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

public final class NetworkDatasourceFactory implements Factory<DataSourceFactory> {
  /**
   * Module whose provideLegacyDataSource builds the result.
   */
  public final CommonModule commonModule;

  public final Provider<SessionStore> sessionProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<ObjectMapper> objectMapperProvider;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<EndpointResolver> networkProvider;

  public final Provider<GlobalErrorHandler> globalErrorProvider;

  /**
   * Stores references only; no provider is called until get().
   */
  public NetworkDatasourceFactory(CommonModule commonModule,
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

  public static NetworkDatasourceFactory create(CommonModule commonModule,
      Provider<SessionStore> sessionProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ObjectMapper> objectMapperProvider, Provider<CacheManager> cacheProvider,
      Provider<EndpointResolver> networkProvider,
      Provider<GlobalErrorHandler> globalErrorProvider) {
    return new NetworkDatasourceFactory(commonModule, sessionProvider, okHttpClientProvider, objectMapperProvider, cacheProvider, networkProvider, globalErrorProvider);
  }

  public static DataSourceFactory provideNetworkDatasource(CommonModule module,
      SessionStore sessionStore, OkHttpClient okHttpClient, ObjectMapper objectMapper,
      CacheManager cacheManager, EndpointResolver network, GlobalErrorHandler globalError) {
    // Throws NullPointerException if the module returns null, so a DataSourceFactory is always
    // non-null here.
    return Preconditions.checkNotNullFromProvides(module.provideLegacyDataSource(sessionStore, okHttpClient, objectMapper, cacheManager, network, globalError));
  }

  @Override
  public DataSourceFactory get() {
    // Providers are resolved in parameter order; if one throws, the module is never reached and
    // nothing is built.
    return provideNetworkDatasource(commonModule, sessionProvider.get(), okHttpClientProvider.get(), objectMapperProvider.get(), cacheProvider.get(), networkProvider.get(), globalErrorProvider.get());
  }
}
