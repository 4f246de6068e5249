package fr.lorveto.costumerjourneymecontent.faq.infrastructure;

import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

/**
 * Dagger factory for InbentaFactory built from the Inbenta HTTP client builder, auth and session
 * interceptors, and shared network helpers.
 */
public final class FaqRemoteSourceFactory implements Factory<InbentaFactory> {
    public static InbentaFactory create(InbentaOkHttpClientBuilder inbentaOkHttpClientBuilder, InbentaAuthInterceptor inbentaAuthInterceptor, InbentaSessionInterceptor inbentaSessionInterceptor, ObjectMapper objectMapper, EndpointResolver endpointResolver, DataSourceFactory dataSourceFactory) {
        // Both interceptors are passed on, unlike FaqRemoteDataFactory, which gets only the auth
        // one.
        return dagger.internal.Preconditions.checkNotNullFromProvides(InbentaRepositories.createOkHttpFactory(inbentaOkHttpClientBuilder, inbentaAuthInterceptor, inbentaSessionInterceptor, objectMapper, endpointResolver, dataSourceFactory));
    }
}
