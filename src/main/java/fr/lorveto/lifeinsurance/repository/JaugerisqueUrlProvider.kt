/*
 * Builds the URI of the endpoint constant used here, resolved against the base URL that the data
 * source factory's server builds; the resolver may return null.
 */
package fr.lorveto.lifeinsurance.repository

import android.net.Uri
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class JaugerisqueUrlProvider (
        private val endPointStore: EndpointResolver,
        private val factory: DataSourceFactory) {

    fun buildUrl(): Uri? {
        return endPointStore.buildEndpointUri(ServiceEndpoint.BNPP_URL_JAUGERISQUE, factory.server.buildBaseUrl())
    }
}
