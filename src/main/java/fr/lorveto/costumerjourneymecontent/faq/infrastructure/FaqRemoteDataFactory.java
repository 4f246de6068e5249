/*
 * Supplies a NetworkDataSourceFactory for injection, built by
 * InbentaRepositories.createRefreshFactory from an Inbenta HTTP client builder, an auth
 * interceptor, a Jackson ObjectMapper, an EndpointResolver and a DataSourceFactory. The
 * constructor keeps one provider per dependency; get() resolves all five and forwards them to the
 * static create, which rejects a null result. Unlike FaqRemoteSourceFactory, no session
 * interceptor is passed.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure;

import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class FaqRemoteDataFactory implements Factory<NetworkDataSourceFactory> {
    public final Provider<InbentaOkHttpClientBuilder> inbentaOkHttpClientBuilderProvider;
    public final Provider<InbentaAuthInterceptor> inbentaAuthInterceptorProvider;
    public final Provider<ObjectMapper> objectMapperProvider;
    public final Provider<EndpointResolver> endpointResolverProvider;
    public final Provider<DataSourceFactory> dataSourceFactoryProvider;

    public FaqRemoteDataFactory(Provider<InbentaOkHttpClientBuilder> inbentaOkHttpClientBuilderProvider, Provider<InbentaAuthInterceptor> inbentaAuthInterceptorProvider, Provider<ObjectMapper> objectMapperProvider, Provider<EndpointResolver> endpointResolverProvider, Provider<DataSourceFactory> dataSourceFactoryProvider) {
        this.inbentaOkHttpClientBuilderProvider = inbentaOkHttpClientBuilderProvider;
        this.inbentaAuthInterceptorProvider = inbentaAuthInterceptorProvider;
        this.objectMapperProvider = objectMapperProvider;
        this.endpointResolverProvider = endpointResolverProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    }

    @Override
    public NetworkDataSourceFactory get() {
        // Arguments follow create's parameter order; each call resolves all providers again.
        return create(inbentaOkHttpClientBuilderProvider.get(), inbentaAuthInterceptorProvider.get(), objectMapperProvider.get(), endpointResolverProvider.get(), dataSourceFactoryProvider.get());
    }

    public static NetworkDataSourceFactory create(InbentaOkHttpClientBuilder inbentaOkHttpClientBuilder, InbentaAuthInterceptor inbentaAuthInterceptor, ObjectMapper objectMapper, EndpointResolver endpointResolver, DataSourceFactory dataSourceFactory) {
        // Throws NullPointerException if createRefreshFactory returns null, so injected consumers
        // always receive a value.
        return dagger.internal.Preconditions.checkNotNullFromProvides(InbentaRepositories.createRefreshFactory(inbentaOkHttpClientBuilder, inbentaAuthInterceptor, objectMapper, endpointResolver, dataSourceFactory));
    }
}
