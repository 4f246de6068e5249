/*
 * Supplies a DataSourceFactory by delegating to CommonModule.provideDataSourceC. It has the same
 * shape as the alternate factory but calls a different module method. The constructor stores six
 * providers. Each get() resolves all of them and forwards the values through the static
 * provideDataSource. No result is cached between calls. A null from the module is turned into an
 * exception rather than returned.
 */
package fr.lorveto.android.common;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler;
import fr.lorveto.shared.session.SessionStore;

import okhttp3.OkHttpClient;

/**
 * Holds no state beyond its inputs; all construction happens inside the module method that get()
 * triggers.
 */
public final class NetworkDataSourceFactory implements Factory<DataSourceFactory> {
    /**
     * The module whose provideDataSourceC builds the result; changing which module method is
     * called changes the data source every consumer of this binding receives.
     */
    public final CommonModule module;
    /**
     * These providers are resolved in declaration order on each get(), matching the argument order
     * expected by provideDataSource.
     */
    public final javax.inject.Provider<SessionStore> sessionProvider;
    public final javax.inject.Provider<OkHttpClient> clientProvider;
    public final javax.inject.Provider<ObjectMapper> mapperProvider;
    public final javax.inject.Provider<CacheManager> cacheProvider;
    public final javax.inject.Provider<EndpointResolver> networkConfigProvider;
    public final javax.inject.Provider<GlobalErrorHandler> globalErrorProvider;

    public NetworkDataSourceFactory(CommonModule module, javax.inject.Provider<SessionStore> sessionProvider, javax.inject.Provider<OkHttpClient> clientProvider, javax.inject.Provider<ObjectMapper> mapperProvider, javax.inject.Provider<CacheManager> cacheProvider, javax.inject.Provider<EndpointResolver> networkConfigProvider, javax.inject.Provider<GlobalErrorHandler> globalErrorProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
        this.mapperProvider = mapperProvider;
        this.cacheProvider = cacheProvider;
        this.networkConfigProvider = networkConfigProvider;
        this.globalErrorProvider = globalErrorProvider;
    }

    /**
     * Static wrapper around the constructor, used to wire this factory.
     */
    public static NetworkDataSourceFactory create(CommonModule module, javax.inject.Provider<SessionStore> sessionProvider, javax.inject.Provider<OkHttpClient> clientProvider, javax.inject.Provider<ObjectMapper> mapperProvider, javax.inject.Provider<CacheManager> cacheProvider, javax.inject.Provider<EndpointResolver> networkConfigProvider, javax.inject.Provider<GlobalErrorHandler> globalErrorProvider) {
        return new NetworkDataSourceFactory(module, sessionProvider, clientProvider, mapperProvider, cacheProvider, networkConfigProvider, globalErrorProvider);
    }

    /**
     * Callable directly with already-resolved values when no Provider wrappers are at hand.
     */
    public static DataSourceFactory provideDataSource(CommonModule instance, SessionStore session, OkHttpClient client, ObjectMapper mapper, CacheManager cache, EndpointResolver networkConfig, GlobalErrorHandler globalErrorHandler) {
        // checkNotNullFromProvides throws a NullPointerException for a null module result, so
        // consumers can rely on a non-null DataSourceFactory.
        return Preconditions.checkNotNullFromProvides(instance.provideDataSourceC(session, client, mapper, cache, networkConfig, globalErrorHandler));
    }

    @Override
    public DataSourceFactory get() {
        // Whether the six values are shared or freshly built depends on each provider's scoping;
        // this method only passes them through.
        return provideDataSource(module, sessionProvider.get(), clientProvider.get(), mapperProvider.get(), cacheProvider.get(), networkConfigProvider.get(), globalErrorProvider.get());
    }
}
