/*
 * Chooses where the know-more content comes from. When the factory's mock flag is on, a mock
 * source is built for the paylib endpoint and the response class. Otherwise a new HTTP source is
 * registered for that endpoint through the factory.
 */
package fr.lorveto.agpaylib.knowmore

import fr.lorveto.agpaylib.knowmore.infrastructure.KnowMoreView
import fr.lorveto.agpaylib.knowmore.repository.JsonKnowMoreResponse
import fr.lorveto.agpaylib.knowmore.repository.KnowMoreHttpDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class KnowMoreDataProvider(val view: KnowMoreView) {

    fun createDataSource(dataSourceFactory: DataSourceFactory): DataSource<Unit, JsonKnowMoreResponse> {
        val isMockEnabled = dataSourceFactory.enabled
        val httpDataSource = KnowMoreHttpDataSource()

        val urlCgPayAG = ServiceEndpoint.URL_CG_PAYLIB_AG
        val serverName = dataSourceFactory.server.name

        // The mock check comes first, so a mock source wins even when a server name is set; the
        // two remaining branches give the same HTTP-backed source.
        val dataSource: DataSource<Unit, JsonKnowMoreResponse> = when {
            isMockEnabled -> MockDataSource.forVersion(urlCgPayAG, JsonKnowMoreResponse::class.java)
            serverName != null -> dataSourceFactory.initForEndpoint(httpDataSource, urlCgPayAG)
            else -> dataSourceFactory.initForEndpoint(httpDataSource, urlCgPayAG)
        }

        return dataSource
    }

}
