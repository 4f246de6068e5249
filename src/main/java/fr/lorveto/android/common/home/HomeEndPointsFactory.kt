/*
 * Creates EndPointUrls whose base URL is built once, at creation, from the data source factory's
 * server.
 */
package fr.lorveto.android.common.home

import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.DataSourceFactory

class HomeEndPointsFactory {

    fun createEndPointUrls(endPointStore: EndpointResolver, factory: DataSourceFactory): EndPointUrls =
            EndPointUrls(endPointStore, factory.server.buildBaseUrl())
}
