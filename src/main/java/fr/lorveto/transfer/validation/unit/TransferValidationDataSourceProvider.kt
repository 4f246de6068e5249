/*
 * Picks the data source used for transfer validation calls. When the factory's enabled flag is
 * true it returns a mock source bound to the validation endpoint and JSON response class.
 * Otherwise the factory wraps a UnitTransferValidationDataSource for that same endpoint.
 */
package fr.lorveto.transfer.validation.unit

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.transfer.validation.infrastructure.JsonTransferValidationResponse
import fr.lorveto.transfer.validation.unit.infrastructure.UnitTransferValidationDataSource
import fr.lorveto.transfer.validation.unit.infrastructure.ValidationConfiguration

class TransferValidationDataSourceProvider {
    /**
     * Both branches return a source typed on ValidationConfiguration requests and
     * JsonTransferValidationResponse replies, so callers cannot tell which one they received.
     */
    fun createDataSource(factory: DataSourceFactory): DataSource<ValidationConfiguration, JsonTransferValidationResponse> {
        val isMocked = factory.enabled

        val unitValidationDataSource = UnitTransferValidationDataSource()

        return when (isMocked) {
            true -> MockDataSource.forVersion(ServiceEndpoint.TRANSFER_VALIDATION, JsonTransferValidationResponse::class.java)
            false -> factory.initForEndpoint(unitValidationDataSource, ServiceEndpoint.TRANSFER_VALIDATION)
        }
    }
}
