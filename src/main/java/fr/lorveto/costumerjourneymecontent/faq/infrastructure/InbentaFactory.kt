package fr.lorveto.costumerjourneymecontent.faq.infrastructure

import android.net.Uri
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Sets up Inbenta data sources with the interceptor-equipped client, JSON mapper, error handler
 * and endpoint.
 */
class InbentaFactory(
	private val inbentaOkHttpClientBuilder: InbentaOkHttpClientBuilder,
	private val inbentaRefreshTokenInterceptor: InbentaAuthInterceptor,
	private val inbentaTrackingTokenInterceptor: InbentaSessionInterceptor,
	private val objectMapper: ObjectMapper,
	private val endPointStore: EndpointResolver,
	private val server: Server,
	private val globalErrorManager: GlobalErrorHandler
) {

	// The builder is shared and mutated, so the interceptors are added to it once and the
	// resulting client is reused. The auth interceptor is added before the session interceptor, so
	// OkHttp runs it first on each request.
	private val client by lazy {
		inbentaOkHttpClientBuilder
			.addInterceptor(inbentaRefreshTokenInterceptor)
			.addInterceptor(inbentaTrackingTokenInterceptor)
			.build()
	}

	/**
	 * Either service or uri must resolve. When uri is given, it wins and service is not used.
	 */
	fun <T : AbstractDataSource<*, *>> configureDataSource(datasource: T, service: ServiceEndpoint? = null, uri: Uri? = null): T {
		datasource.client = client
		datasource.objectMapper = objectMapper
		datasource.globalErrorManager = globalErrorManager
		// An explicit uri bypasses endpoint resolution against the server base URL.
		datasource.setServiceUri(uri ?: endPointStore.buildEndpointUri(service, server.buildBaseUrl()))
		return datasource
	}

}
