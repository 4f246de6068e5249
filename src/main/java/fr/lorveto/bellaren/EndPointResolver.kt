/*
 * Turns a ServiceEndpoint into a full Uri by combining it with the base URL of the factory's
 * server, either throwing when the endpoint is unknown or routing the outcome to callbacks.
 */
package fr.lorveto.bellaren

import android.net.Uri
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException

class EndPointResolver(
    private val factory: DataSourceFactory,
    private val endPointStore: EndpointResolver
)
{
    /**
     * A null from buildEndpointUri becomes a SimpleNetworkException whose message starts with the
     * endpoint key.
     */
    @Throws(BnpNetworkException::class)
    fun resolveUri(servicesCatalog: ServiceEndpoint) =
        endPointStore.buildEndpointUri(servicesCatalog, factory.server.buildBaseUrl()) ?: throw SimpleNetworkException(servicesCatalog.key + " not found in versioning")


    @Suppress("TooGenericExceptionCaught")
    fun resolveUriAsync(servicesCatalog: ServiceEndpoint, success: (Uri) -> Unit, error: () -> Unit) {
        // success runs inside the try, so a BnpNetworkException thrown by that callback also
        // triggers error, and both callbacks run before this method returns.
        try {
            success(resolveUri(servicesCatalog))
        } catch (exception: BnpNetworkException) {
            error()
        }
    }
}
