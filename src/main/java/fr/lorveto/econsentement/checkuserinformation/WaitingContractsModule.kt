/*
 * Builds a CheckInformationRepository from the same parts as the consult-contract wiring. The
 * factory's enabled flag selects either a mock source or a factory-bound
 * WaitingContractSummaryDataSource for CONSULT_CONTRACT. The result is wrapped in
 * WaitingContractRepository with the cache manager, error reporter and date converter. The data
 * source is chosen first and stored in a typed local before the repository is created.
 */
package fr.lorveto.econsentement.checkuserinformation

import fr.lorveto.core.interactors.demat.waitingcontracts.CheckInformationRepository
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

class WaitingContractsModule {

    fun provideWaitingContracts(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        deviceTypeIdentifier: StringProvider,
        localDateConverter: LocalDateConverter
    ): CheckInformationRepository {

        val isEnabled = factory.isEnabled
        val summaryDataSource = WaitingContractSummaryDataSource(deviceTypeIdentifier)
        // The explicit DataSource<String, JsonWaitingContractSummaryResponse> type makes both
        // branches agree on request and response types, so a mismatched source fails to compile.
        val dataSource : DataSource<String, JsonWaitingContractSummaryResponse> = if (isEnabled) {
            MockDataSource.forVersion(ServiceEndpoint.CONSULT_CONTRACT, JsonWaitingContractSummaryResponse::class.java)
        } else {
            factory.initForEndpoint(
                summaryDataSource,
                ServiceEndpoint.CONSULT_CONTRACT
            )
        }

        return WaitingContractRepository(dataSource, cacheManager, exceptionLogger, localDateConverter)
    }
}
