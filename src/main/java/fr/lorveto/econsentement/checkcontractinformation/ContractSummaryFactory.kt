/*
 * Builds a WaitingContractRepository for the CONSULT_CONTRACT endpoint and exposes it as
 * CheckInformationRepository. ContractSummaryProvider builds the same repository type from the
 * same endpoint and data sources but exposes it as ContractStatusRepository, so keep the two in
 * step when changing either.
 */
package fr.lorveto.econsentement.checkcontractinformation

import fr.lorveto.core.interactors.demat.waitingcontracts.CheckInformationRepository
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

class ContractSummaryFactory() {

    fun createSummaryUseCase(
            factory: DataSourceFactory,
            deviceTypeIdentifier: StringProvider,
            cacheManager: CacheManager,
            exceptionLogger: ErrorReporter,
            localDateConverter: LocalDateConverter
    ): CheckInformationRepository {
        // The device type StringProvider goes only into this network data source, which is built
        // but left unused when mocking is enabled.
        val dataSourceFactory = WaitingContractSummaryDataSource(deviceTypeIdentifier)

        // When enabled, responses come from a local data source instead of the network
        val dataSource = if (factory.isEnabled) MockDataSource.forVersion(ServiceEndpoint.CONSULT_CONTRACT, JsonWaitingContractSummaryResponse::class.java) else factory.initForEndpoint(dataSourceFactory, ServiceEndpoint.CONSULT_CONTRACT)

        // Each call returns a new repository, and any caching is shared only through the
        // CacheManager passed in.
        return WaitingContractRepository(dataSource, cacheManager, exceptionLogger, localDateConverter)
    }
}
