/*
 * Builds the ContractSummaryRepository for the consult-contract endpoint. It reads the factory's
 * enabled flag once. It then gives WaitingContractRepository either a mock source returning
 * JsonWaitingContractSummaryResponse or the summary data source bound by the factory, together
 * with the cache manager, error reporter and date converter.
 */
package fr.lorveto.econsentement.checkuserinformation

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

class ConsultContractModule {

    fun provideConsultContract(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        deviceTypeIdentifier: StringProvider,
        localDateConverter: LocalDateConverter
    ): ContractSummaryRepository {
        // The flag is read once here, so the repository keeps whichever source was chosen when it
        // was created.
        val isEnabled = factory.isEnabled
        val summaryDataSource = WaitingContractSummaryDataSource(deviceTypeIdentifier)
        return WaitingContractRepository(
            if (isEnabled) {
                // When the flag is true, the mock for CONSULT_CONTRACT answers and the device-type
                // provider plays no part.
                MockDataSource.forVersion(ServiceEndpoint.CONSULT_CONTRACT, JsonWaitingContractSummaryResponse::class.java)
            } else {
                factory.initForEndpoint(
                    summaryDataSource,
                    ServiceEndpoint.CONSULT_CONTRACT
                )
            },
            cacheManager,
            exceptionLogger,
            localDateConverter
        )
    }

}
