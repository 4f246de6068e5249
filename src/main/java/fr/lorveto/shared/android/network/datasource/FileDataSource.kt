package fr.lorveto.shared.android.network.datasource

import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * The data sources that read a service's response from its JSON file instead of the network (the
 * mock set-up of the data source factories): a [MockDataSource] named after the service key.
 */
object FileDataSource {

    @JvmStatic
    fun <PARAM, RESPONSE> forVersion(service: ServiceEndpoint, responseType: Class<RESPONSE>): DataSource<PARAM, RESPONSE> =
        MockDataSource.fromVersioning(service, responseType, null)
}
