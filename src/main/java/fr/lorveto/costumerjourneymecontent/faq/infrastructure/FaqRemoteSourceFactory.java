/*
 * Supplies an InbentaFactory for injection, built by InbentaRepositories.createOkHttpFactory from
 * an Inbenta HTTP client builder, auth and session interceptors, a Jackson ObjectMapper, an
 * EndpointResolver and a DataSourceFactory. The constructor stores six providers; get() resolves
 * them and forwards the values to the static create, which refuses a null result. InbentaFactory
 * is in turn an input type of FaqLocalRepositoryFactory, FaqSearchInteractorFactory and
 * FaqTrackingInteractorFactory.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure;

import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class FaqRemoteSourceFactory implements Factory<InbentaFactory> {
    public final Provider<InbentaOkHttpClientBuilder> inbentaOkHttpClientBuilderProvider;
    public final Provider<InbentaAuthInterceptor> inbentaAuthInterceptorProvider;
    /**
     * The session interceptor is the one dependency this factory takes beyond those of
     * FaqRemoteDataFactory.
     */
    public final Provider<InbentaSessionInterceptor> inbentaSessionInterceptorProvider;
    public final Provider<ObjectMapper> objectMapperProvider;
    public final Provider<EndpointResolver> endpointResolverProvider;
    public final Provider<DataSourceFactory> dataSourceFactoryProvider;

    public FaqRemoteSourceFactory(Provider<InbentaOkHttpClientBuilder> inbentaOkHttpClientBuilderProvider, Provider<InbentaAuthInterceptor> inbentaAuthInterceptorProvider, Provider<InbentaSessionInterceptor> inbentaSessionInterceptorProvider, Provider<ObjectMapper> objectMapperProvider, Provider<EndpointResolver> endpointResolverProvider, Provider<DataSourceFactory> dataSourceFactoryProvider) {
        this.inbentaOkHttpClientBuilderProvider = inbentaOkHttpClientBuilderProvider;
        this.inbentaAuthInterceptorProvider = inbentaAuthInterceptorProvider;
        this.inbentaSessionInterceptorProvider = inbentaSessionInterceptorProvider;
        this.objectMapperProvider = objectMapperProvider;
        this.endpointResolverProvider = endpointResolverProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    }

    @Override
    public InbentaFactory get() {
        // Resolves all six providers on each call, in create's parameter order.
        return create(inbentaOkHttpClientBuilderProvider.get(), inbentaAuthInterceptorProvider.get(), inbentaSessionInterceptorProvider.get(), objectMapperProvider.get(), endpointResolverProvider.get(), dataSourceFactoryProvider.get());
    }

    public static InbentaFactory create(InbentaOkHttpClientBuilder inbentaOkHttpClientBuilder, InbentaAuthInterceptor inbentaAuthInterceptor, InbentaSessionInterceptor inbentaSessionInterceptor, ObjectMapper objectMapper, EndpointResolver endpointResolver, DataSourceFactory dataSourceFactory) {
        // checkNotNullFromProvides turns a null from createOkHttpFactory into a
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(InbentaRepositories.createOkHttpFactory(inbentaOkHttpClientBuilder, inbentaAuthInterceptor, inbentaSessionInterceptor, objectMapper, endpointResolver, dataSourceFactory));
    }
}
