/*
 * Builds the data sources for the transfer init and transfer route endpoints. Each method reads
 * the factory's enabled flag. When it is true, it returns a MockDataSource keyed on the endpoint
 * and typed by its response class. Otherwise it wires the real data source to its endpoint through
 * initForEndpoint. Both methods follow the same pattern and keep no state between calls.
 */
package fr.lorveto.transfer.configuration

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.transfer.configuration.infrastructure.JsonTransferRouteRequest
import fr.lorveto.transfer.configuration.infrastructure.JsonTransferRouteResponse
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteRemoteDataSource
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitDataSource

class TransferDataSourceFactory {

    fun createTransferInitDataSource(factory: DataSourceFactory): DataSource<Unit, JsonTransferInitResponse> {
        val enabled = factory.enabled
        val datasource = TransferInitDataSource()
        // A true flag means mock, so no real data source is wired for TRANSFER_INIT in that case.
        return if (enabled) {
            MockDataSource.forVersion(
                ServiceEndpoint.TRANSFER_INIT,
                JsonTransferInitResponse::class.java
            )
        } else {
            factory.initForEndpoint(datasource, ServiceEndpoint.TRANSFER_INIT)
        }
    }

    fun createTransferRouteDataSource(factory: DataSourceFactory): DataSource<JsonTransferRouteRequest, JsonTransferRouteResponse> {
        val enabled = factory.enabled
        val datasource = TransferRouteRemoteDataSource()
        // This is the same selection as the init source, keyed on TRANSFER_ROUTE and typed by the
        // route request and response.
        return if (enabled) {
            MockDataSource.forVersion(
                ServiceEndpoint.TRANSFER_ROUTE,
                JsonTransferRouteResponse::class.java
            )
        } else {
            factory.initForEndpoint(datasource, ServiceEndpoint.TRANSFER_ROUTE)
        }
    }

}
