/*
 * Dagger factory that yields the DataSourceFactory binding by handing six resolved dependencies to
 * the module's provideDataSourceA: a session store, an OkHttpClient, an ObjectMapper, a cache
 * manager, an endpoint resolver and a global error handler. Each is kept behind its own Provider
 * and is only resolved when get() runs, so the factory can be created before any of them exist.
 * The class name differs from the produced DataSourceFactory type only by the case of one letter,
 * so imports must be read with care.
 */
package fr.lorveto.android.common;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler;
import fr.lorveto.shared.session.SessionStore;

import okhttp3.OkHttpClient;

public final class DatasourceFactory implements Factory<DataSourceFactory> {
  public final CommonModule module;

  public final Provider<SessionStore> sessionProvider;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<ObjectMapper> mapperProvider;

  public final Provider<CacheManager> cacheProvider;

  /**
   * The field name speaks of network config, but the provided type is EndpointResolver; it reaches
   * the module as the endpointResolver argument.
   */
  public final Provider<EndpointResolver> networkConfigProvider;

  public final Provider<GlobalErrorHandler> globalErrorProvider;

  public DatasourceFactory(CommonModule module, Provider<SessionStore> sessionProvider,
      Provider<OkHttpClient> clientProvider, Provider<ObjectMapper> mapperProvider,
      Provider<CacheManager> cacheProvider, Provider<EndpointResolver> networkConfigProvider,
      Provider<GlobalErrorHandler> globalErrorProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
    this.mapperProvider = mapperProvider;
    this.cacheProvider = cacheProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.globalErrorProvider = globalErrorProvider;
  }

  @Override
  public DataSourceFactory get() {
    // The six provider lookups run left to right on each call, so every get() may see fresh
    // instances wherever a provider returns new objects.
    return proxyProvideDatasource(module, sessionProvider.get(), clientProvider.get(), mapperProvider.get(), cacheProvider.get(), networkConfigProvider.get(), globalErrorProvider.get());
  }

  public static DatasourceFactory create(CommonModule module, Provider<SessionStore> sessionProvider,
      Provider<OkHttpClient> clientProvider, Provider<ObjectMapper> mapperProvider,
      Provider<CacheManager> cacheProvider, Provider<EndpointResolver> networkConfigProvider,
      Provider<GlobalErrorHandler> globalErrorProvider) {
    return new DatasourceFactory(module, sessionProvider, clientProvider, mapperProvider, cacheProvider, networkConfigProvider, globalErrorProvider);
  }

  public static DataSourceFactory proxyProvideDatasource(CommonModule instance,
      SessionStore session, OkHttpClient client, ObjectMapper mapper,
      CacheManager cacheManager, EndpointResolver endpointResolver,
      GlobalErrorHandler globalErrorHandler) {
    // A null from provideDataSourceA throws NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideDataSourceA(session, client, mapper, cacheManager, endpointResolver, globalErrorHandler));
  }
}
