/*
 * Builds the data sources and the repository used to confirm and execute international transfers.
 * Both data-source methods read factory.enabled. When it is true they return a mock data source
 * tied to their endpoint and response class. Otherwise they bind a freshly created concrete data
 * source to that endpoint through the factory. The concrete instance is constructed in both cases
 * but is only used on the non-mock path. createConfirmationRepository then wires a confirmation
 * data source, the cache, the error reporter and the mapper into one repository.
 */
package fr.lorveto.transfer.confirmation.unit.international

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.transfer.confirmation.unit.international.repository.JsonUnitInternationalTransferConfirmationRequest
import fr.lorveto.transfer.confirmation.unit.international.repository.JsonUnitInternationalTransferConfirmationResponse
import fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationDataSource
import fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationMapper
import fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationRepository
import fr.lorveto.transfer.confirmation.unit.international.repository.execution.ExecuteInternationalTransferDataSource
import fr.lorveto.transfer.confirmation.unit.international.repository.execution.JsonExecuteInternationalTransferRequest
import fr.lorveto.transfer.confirmation.unit.international.repository.execution.JsonExecuteInternationalTransferResponse

class InternationalRepositoryModule {

    /**
     * Execution calls go to the TRANSFER_RECORD endpoint; the mock path answers with
     * JsonExecuteInternationalTransferResponse.
     */
    fun createExecuteTransferDataSource(factory: DataSourceFactory): DataSource<JsonExecuteInternationalTransferRequest, JsonExecuteInternationalTransferResponse> {
        val isMockEnabled = factory.enabled
        val executeInternationalTransfer = ExecuteInternationalTransferDataSource()
        val serviceEndpoint = ServiceEndpoint.TRANSFER_RECORD
        return if (isMockEnabled) {
            MockDataSource.forVersion(serviceEndpoint, JsonExecuteInternationalTransferResponse::class.java)
        } else {
            factory.initForEndpoint(executeInternationalTransfer, serviceEndpoint)
        }
    }

    /**
     * Confirmation calls go to the TRANSFER_CONFIRMATION endpoint, so the two data sources never
     * share an endpoint.
     */
    fun createConfirmationDataSource(factory: DataSourceFactory): DataSource<JsonUnitInternationalTransferConfirmationRequest, JsonUnitInternationalTransferConfirmationResponse> {
        val isMockEnabled = factory.enabled
        val internationalTransferConfirmationDataSource = UnitInternationalTransferConfirmationDataSource()
        val serviceEndpoint = ServiceEndpoint.TRANSFER_CONFIRMATION
        return if (isMockEnabled) {
            MockDataSource.forVersion(serviceEndpoint, JsonUnitInternationalTransferConfirmationResponse::class.java)
        } else {
            factory.initForEndpoint(internationalTransferConfirmationDataSource, serviceEndpoint)
        }
    }

    /**
     * The data source is usually the one returned by createConfirmationDataSource; all four
     * arguments are passed on positionally, unchanged.
     */
    fun createConfirmationRepository(dataSource: DataSource<JsonUnitInternationalTransferConfirmationRequest, JsonUnitInternationalTransferConfirmationResponse>,
                                     cacheManager: CacheManager,
                                     exceptionLogger: ErrorReporter,
                                     responseBuilder: UnitInternationalTransferConfirmationMapper): UnitInternationalTransferConfirmationRepository {
        return UnitInternationalTransferConfirmationRepository(dataSource, cacheManager, exceptionLogger, responseBuilder)
    }
}
