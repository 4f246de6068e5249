package fr.lorveto.costumerjourneymecontent.faq.infrastructure;

import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

/**
 * Dagger factory for NetworkDataSourceFactory; it takes the auth interceptor but no session
 * interceptor.
 */
public final class FaqRemoteDataFactory implements Factory<NetworkDataSourceFactory> {
    public static NetworkDataSourceFactory create(InbentaOkHttpClientBuilder inbentaOkHttpClientBuilder, InbentaAuthInterceptor inbentaAuthInterceptor, ObjectMapper objectMapper, EndpointResolver endpointResolver, DataSourceFactory dataSourceFactory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(InbentaRepositories.createRefreshFactory(inbentaOkHttpClientBuilder, inbentaAuthInterceptor, objectMapper, endpointResolver, dataSourceFactory));
    }
}
