/*
 * Builds data sources and gives the network ones what they need. initDataSource hands an
 * AbstractDataSource the factory's client, mapper and error handler, along with its service Uri
 * and the name used in its errors. The init variants differ only in how they get that Uri: from an
 * endpoint and the server, from a fixed path, from an explicit base URL or from a given Uri.
 * createVersioned, createForEndpoint and createResourceList instead return mock or resource-list
 * sources that take no Uri. The server must be assigned before any call that resolves against it,
 * or the lateinit read throws.
 */
package fr.lorveto.shared.android.network.datasource

import android.net.Uri
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.session.SessionStore
import okhttp3.OkHttpClient

class DataSourceFactory(
    private val sessionRepository: SessionStore,
    val okHttpClient: OkHttpClient,
    val objectMapper: ObjectMapper,
    private val cacheManager: CacheManager,
    private val endPointStore: EndpointResolver,
    val globalErrorManager: GlobalErrorHandler
) {

    /**
     * This must be set before serviceUriFor or initForFixedPath runs, since reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var server: Server
    var enabled = false
    /** Whether the mocked data sources stand in for the network ones. */
    val isEnabled: Boolean get() = enabled

    fun <PARAM, RESPONSE> createVersioned(
        endpoint: ServiceEndpoint,
        responseClass: Class<RESPONSE>
    ): DataSource<PARAM, RESPONSE> {
        // The current user, which is null without a session, is passed to the mock.
        return MockDataSource.fromVersioning(endpoint, responseClass, getCurrentUser())
    }

    fun serviceUriFor(service: ServiceEndpoint): Uri? =
        endPointStore.buildEndpointUri(service, server.buildBaseUrl())

    fun <PARAM, RESPONSE> createResourceList(
        endpoint: ServiceEndpoint,
        responseClass: Class<RESPONSE>
    ): DataSource<PARAM, List<RESPONSE>> =
        ResourceListDataSource(endpoint.key, responseClass, objectMapper, getCurrentUser())

    fun <T : AbstractDataSource<*, *>> initDataSource(
        dataSource: T,
        uri: Uri?,
        serviceKeyOrFixedPath: String
    ): T {
        dataSource.apply {
            client = okHttpClient
            objectMapper = this@DataSourceFactory.objectMapper
            globalErrorManager = this@DataSourceFactory.globalErrorManager
            // A null uri is stored as it is, and the data source throws its NetworkException
            // naming className only when it first reads serviceUri.
            setServiceUri(uri)
            className = serviceKeyOrFixedPath
        }

        return dataSource
    }

    /**
     * Errors name the endpoint key, and the resolved Uri may be null.
     */
    fun <T: AbstractDataSource<*, *>> initForEndpoint(dataSource: T, service: ServiceEndpoint): T =
        initDataSource(dataSource, serviceUriFor(service), service.key)

    fun <T: AbstractDataSource<*, *>> initForFixedPath(dataSource: T, fixedPath: String): T {
        val uri = endPointStore.buildUrl(fixedPath, server.buildBaseUrl())
        return initDataSource(dataSource, uri, fixedPath)
    }

    /**
     * Resolves [service] against [baseUrl] instead of the factory's own [server].
     */
    fun <T: AbstractDataSource<*, *>> initWithBaseUrl(dataSource: T, baseUrl: String, service: ServiceEndpoint): T {
        return initDataSource(dataSource, endPointStore.buildEndpointUri(service, baseUrl), service.key)
    }

    /**
     * For a null uri, toString() gives the text "null", which then becomes the name shown in
     * errors.
     */
    fun <T: AbstractDataSource<*, *>> initWithUri(dataSource: T, uri: Uri?): T =
        initDataSource(dataSource, uri, uri.toString())

    fun addEndpointListener(noEndPointCallback: EndpointResolver.EndpointListener) =
        endPointStore.addListener(noEndPointCallback)

    /**
     * Without a session the SessionException is swallowed and null is returned.
     */
    fun getCurrentUser(): User? {
        return try {
            sessionRepository.profile
        } catch (sessionException: SessionStore.SessionException) {
            null
        }
    }

    val versioningUrls: Map<ServiceEndpoint, VersioningUrl>?
        get() = endPointStore.getEndpoints()

    fun <PARAM, RESPONSE> createForEndpoint(
        endpoint: ServiceEndpoint,
        responseClass: Class<RESPONSE>
    ): DataSource<PARAM, RESPONSE> {
        return MockDataSource.forVersion(endpoint, responseClass)
    }
}
