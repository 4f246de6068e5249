/*
 * Builds a WaitingContractRepository for the CONSULT_CONTRACT endpoint and returns it as a
 * ContractCheckRepository. The factory's flag picks the data source. When it is set, a mock source
 * yields JsonWaitingContractSummaryResponse; otherwise the factory wraps an OkHttp summary source
 * for that endpoint. The cache manager, error reporter and date converter pass through unchanged.
 */
package fr.lorveto.econsentement.common

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractCheckRepository
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonWaitingContractSummaryResponse
import fr.lorveto.bellaren.network.repository.bnp.WaitingContractRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.WaitingContractSummaryDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.helpers.LocalDateConverter

class WaitingContractsInteractorProvider {

    fun createWaitingContractsInteractor(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        deviceTypeIdentifier: StringProvider,
        localDateConverter: LocalDateConverter
    ): ContractCheckRepository {
        // The factory's isEnabled flag alone decides between the mock and the network source;
        // nothing else is checked.
        val mockEnabled = factory.isEnabled
        val dataSource = WaitingContractSummaryDataSource(deviceTypeIdentifier)
        // A new repository is built on every call, so a caller that needs one shared instance must
        // keep it itself.
        return WaitingContractRepository(
            if (mockEnabled)
                MockDataSource.forVersion(ServiceEndpoint.CONSULT_CONTRACT, JsonWaitingContractSummaryResponse::class.java)
            else factory.initForEndpoint(dataSource, ServiceEndpoint.CONSULT_CONTRACT),
            cacheManager,
            exceptionLogger,
            localDateConverter)
    }
}
