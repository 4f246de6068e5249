/*
 * Builds the data source that cancels a transfer request by id. It returns either a mock or the
 * remote source configured for the PISP_WS_CANCEL endpoint.
 */
package fr.lorveto.pisp.error.cancel

import fr.lorveto.pisp.error.cancel.repository.transferRequest.TransferRequestCancelRemoteSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

object TransferRequestCancelDataSourceFactory {
    fun createTransferRequestCancelDataSource(baseUrl: String, factory: DataSourceFactory, isMocked: Boolean, headerGenerator: MediaHeaderGenerator): DataSource<String, Unit> {
        val dataSource = TransferRequestCancelRemoteSource(headerGenerator)
        // When not mocked, the else branch covers the whole elvis expression. initWithBaseUrl is
        // tried first, and initForEndpoint is used only when that returns null.
        return if (isMocked) MockDataSource.forVersion(ServiceEndpoint.PISP_WS_CANCEL, Unit::class.java)
               else factory.initWithBaseUrl(dataSource, baseUrl, ServiceEndpoint.PISP_WS_CANCEL) ?:
               factory.initForEndpoint(dataSource, ServiceEndpoint.PISP_WS_CANCEL)
    }
}
