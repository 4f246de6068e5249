/*
 * Builds the data source that saves a transfer. It returns a mock bound to the TRANSFER_SAVING
 * endpoint when the factory's enabled flag is set, and otherwise lets the factory initialise a
 * SaveTransferDataSource for that same endpoint.
 */
package fr.lorveto.transfer.confirmation

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.transfer.confirmation.unit.infrastructure.JsonTransferSaveResponse
import fr.lorveto.transfer.confirmation.unit.infrastructure.SaveTransferDataSource
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSave

class TransferSaveDataSourceProvider {
    fun createSaveDataSource(factory: DataSourceFactory): DataSource<TransferSave, JsonTransferSaveResponse> {
        val isEnabled = factory.enabled
        val saveDataSource = SaveTransferDataSource()
        // The flag is read once per call, so each call reflects the factory's current setting.
        return if (isEnabled) {
            MockDataSource.forVersion(ServiceEndpoint.TRANSFER_SAVING, JsonTransferSaveResponse::class.java)
        } else {
            factory.initForEndpoint(saveDataSource, ServiceEndpoint.TRANSFER_SAVING)
        }
    }
}
