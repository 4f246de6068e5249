/*
 * Resolves the injected service key against the base URL through the endpoint resolver and returns
 * the address as a string.
 */
package fr.lorveto.cashback.core.gdpr

import android.net.Uri
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class GdprUrlBuilder(
    private val endPointStore: EndpointResolver,
    private val baseUrl: String,
    private val serviceKey: ServiceEndpoint
) {

    fun buildUrl(): String? {
        // Returns null when the resolver yields no URI.
        return endPointStore.buildEndpointUri(serviceKey, baseUrl)?.toString()
    }

}
