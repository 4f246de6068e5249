/*
 * Builds the contract summary repository for the product-sign screen. The factory's enabled flag
 * chooses the repository's data source: a mock source or a live source for the consult-contract
 * endpoint. The cache manager, error reporter and date converter go to the repository unchanged.
 */
package fr.lorveto.android.common.demat.waitingcontracts.productsign

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository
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

class ProductSignModule(val view: ProductSignView) {

    fun createRepository(
            cacheManager: CacheManager,
            factory: DataSourceFactory,
            exceptionLogger: ErrorReporter,
            deviceTypeIdentifier: StringProvider,
            localDateConverter: LocalDateConverter): ContractSummaryRepository {
        val useMockDataSource = factory.enabled
        val summaryDataSource = WaitingContractSummaryDataSource(deviceTypeIdentifier)
        return WaitingContractRepository(
            when {
                // When the factory is enabled, a mock source replaces the network source; it is
                // keyed by the consult-contract endpoint and parses data as the summary response
                // type. Otherwise the factory wraps the summary data source for that same
                // endpoint.
                useMockDataSource -> MockDataSource.forVersion(ServiceEndpoint.CONSULT_CONTRACT, JsonWaitingContractSummaryResponse::class.java)
                else -> factory.initForEndpoint(summaryDataSource, ServiceEndpoint.CONSULT_CONTRACT)
            },
            cacheManager,
            exceptionLogger,
            localDateConverter
        )
    }
}
