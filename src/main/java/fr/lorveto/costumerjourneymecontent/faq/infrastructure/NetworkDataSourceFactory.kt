/*
 * Configures data sources with the Inbenta HTTP client, the shared ObjectMapper and global error
 * handler, and a service URI. The client is built from the builder plus InbentaAuthInterceptor the
 * first time a data source is configured. Every data source then receives that same client
 * instance.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure

import android.net.Uri
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class NetworkDataSourceFactory(
    private val inbentaOkHttpClientBuilder: InbentaOkHttpClientBuilder,
    private val inbentaRefreshTokenInterceptor: InbentaAuthInterceptor,
    private val objectMapper: ObjectMapper,
    private val endPointStore: EndpointResolver,
    private val server: Server,
    private val globalErrorManager: GlobalErrorHandler
) {
    private val client by lazy {
        inbentaOkHttpClientBuilder.addInterceptor(inbentaRefreshTokenInterceptor).build()
    }

    fun <T : AbstractDataSource<*, *>> configureDatasource(
        datasource: T,
        service: ServiceEndpoint? = null,
        uri: Uri? = null
    ): T {
        // The builder is shared and mutated, so the auth interceptor is added to it once and the
        // resulting client is reused.
        datasource.client =
            client
        datasource.objectMapper = objectMapper
        datasource.globalErrorManager = globalErrorManager
        // An explicit uri takes precedence. Otherwise the endpoint resolver builds one from
        // service, which may be null, and the server's base URL.
        datasource.setServiceUri(
            uri ?: endPointStore.buildEndpointUri(service, server.buildBaseUrl()))

        return datasource
    }
}
