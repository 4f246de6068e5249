/*
 * Supplies a DataSourceFactory to the dependency graph by handing the work to
 * CommonModule.provideDataSourceD. The constructor or create() stores the module and six
 * providers. Each get() call asks every provider for a value, passes the values to the static
 * provideAlternateDataSource, and returns what the module built. Nothing is cached here, so each
 * get() calls the module again. If the module returns null, the null check throws instead of
 * passing null on.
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

import okhttp3.OkHttpClient;

/**
 * Built once per binding. It holds no state beyond the module and providers, so it does no work
 * until get() is called.
 */
public final class AlternateNetworkDataSourceFactory implements Factory<DataSourceFactory> {
    /**
     * Module whose provideDataSourceD does the real construction; this factory only gathers its
     * arguments.
     */
    public final CommonModule module;
    /**
     * The six providers are read in this declared order on each get(), matching the parameter
     * order of provideAlternateDataSource.
     */
    public final javax.inject.Provider<SessionStore> sessionProvider;
    public final javax.inject.Provider<OkHttpClient> clientProvider;
    public final javax.inject.Provider<ObjectMapper> mapperProvider;
    public final javax.inject.Provider<CacheManager> cacheProvider;
    public final javax.inject.Provider<EndpointResolver> networkConfigProvider;
    public final javax.inject.Provider<GlobalErrorHandler> globalErrorProvider;

    public AlternateNetworkDataSourceFactory(CommonModule module, javax.inject.Provider<SessionStore> sessionProvider, javax.inject.Provider<OkHttpClient> clientProvider, javax.inject.Provider<ObjectMapper> mapperProvider, javax.inject.Provider<CacheManager> cacheProvider, javax.inject.Provider<EndpointResolver> networkConfigProvider, javax.inject.Provider<GlobalErrorHandler> globalErrorProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
        this.mapperProvider = mapperProvider;
        this.cacheProvider = cacheProvider;
        this.networkConfigProvider = networkConfigProvider;
        this.globalErrorProvider = globalErrorProvider;
    }

    /**
     * Static entry point that wraps the constructor so callers can wire this factory without
     * naming the class's constructor.
     */
    public static AlternateNetworkDataSourceFactory create(CommonModule module, javax.inject.Provider<SessionStore> sessionProvider, javax.inject.Provider<OkHttpClient> clientProvider, javax.inject.Provider<ObjectMapper> mapperProvider, javax.inject.Provider<CacheManager> cacheProvider, javax.inject.Provider<EndpointResolver> networkConfigProvider, javax.inject.Provider<GlobalErrorHandler> globalErrorProvider) {
        return new AlternateNetworkDataSourceFactory(module, sessionProvider, clientProvider, mapperProvider, cacheProvider, networkConfigProvider, globalErrorProvider);
    }

    /**
     * Usable without a factory instance when the caller already holds resolved values, for example
     * to build the source directly from another component.
     */
    public static DataSourceFactory provideAlternateDataSource(CommonModule instance, SessionStore session, OkHttpClient client, ObjectMapper mapper, CacheManager cache, EndpointResolver networkConfig, GlobalErrorHandler globalErrorHandler) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // callers never receive a null DataSourceFactory from this path.
        return Preconditions.checkNotNullFromProvides(instance.provideDataSourceD(session, client, mapper, cache, networkConfig, globalErrorHandler));
    }

    @Override
    public DataSourceFactory get() {
        // Each provider.get() may yield a new instance or a shared one depending on how that
        // provider is scoped; this class does not memoize the result.
        return provideAlternateDataSource(module, sessionProvider.get(), clientProvider.get(), mapperProvider.get(), cacheProvider.get(), networkConfigProvider.get(), globalErrorProvider.get());
    }
}
