/*
 * Builds the repository that serves waiting-contract summaries for the CONSULT_CONTRACT endpoint.
 * When the data source factory reports enabled, a MockDataSource registered for that endpoint and
 * the summary response class is used; otherwise the factory initialises a
 * WaitingContractSummaryDataSource for the endpoint. Whichever source is chosen is handed, with
 * the cache manager, error reporter and date converter, to a WaitingContractRepository.
 */
package fr.lorveto.android.common.demat.documentsandstatements.recent.waitingcontracts.summary

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonWaitingContractSummaryResponse
import fr.lorveto.bellaren.network.repository.bnp.WaitingContractRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.WaitingContractSummaryDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.helpers.LocalDateConverter

/**
 * @suppress
 */
object WaitingContractSummaryFactory {

    @JvmStatic
    fun createInteractor(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        deviceTypeIdentifier: StringProvider,
        localDateConverter: LocalDateConverter
    ): ContractSummaryRepository {

        // The enabled flag alone decides the branch below: true selects the mock source, false the
        // network-backed one.
        val mock = factory.enabled
        val summaryDataSource = WaitingContractSummaryDataSource(deviceTypeIdentifier)

        val endpoint = ServiceEndpoint.CONSULT_CONTRACT
        val datasource: DataSource<String, JsonWaitingContractSummaryResponse> = if (mock) {
            MockDataSource.forVersion(
                endpoint,
                JsonWaitingContractSummaryResponse::class.java
            )
        } else {
            // The factory binds the summary data source, built with the device type provider, to
            // the endpoint.
            factory.initForEndpoint(summaryDataSource, endpoint)
        }

        return WaitingContractRepository(
            datasource,
            cacheManager,
            exceptionLogger,
            localDateConverter
        )
    }
}
