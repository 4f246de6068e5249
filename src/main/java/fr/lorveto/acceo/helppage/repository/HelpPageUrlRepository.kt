/*
 * Builds the help page address as a string: the data source factory's server supplies the base
 * URL, and the endpoint resolver combines it with the injected service endpoint into a URI.
 */
package fr.lorveto.acceo.helppage.repository

import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class HelpPageUrlRepository(private val endPointStore: EndpointResolver,
                            private val factory: DataSourceFactory,
                            private val servicesCatalog: ServiceEndpoint) {

    fun getUrl() : String {
        val uri = endPointStore.buildEndpointUri(servicesCatalog, factory.server.buildBaseUrl())
        return uri.toString()
    }
}
