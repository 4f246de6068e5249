/*
 * Chooses the data source for the client information endpoint. When the factory reports enabled,
 * it returns a mock built for that endpoint; otherwise it returns an OkHttp data source that the
 * factory initialises for the same endpoint.
 */
package fr.lorveto.udc.accounts.infrastructure

import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientResponse
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.InfosClientDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class InfosClientDataSourceProvider {
    fun createInfosClientDataSource(factory: DataSourceFactory):
        DataSource<Unit, InfosClientResponse>  {

        // The factory's enabled flag selects the mock, not the network path.
        val useMock = factory.enabled
        val okHttpDataSource = InfosClientDataSource()

        return if (useMock) {
            MockDataSource.forVersion(
                ServiceEndpoint.INFO_CLIENT,
                InfosClientResponse::class.java
            )
        } else {
            factory.initForEndpoint(okHttpDataSource, ServiceEndpoint.INFO_CLIENT)
        }
    }
}
