/*
 * Builds the repository for the CONTRACT_ESSENTIAL_INFORMATION endpoint and returns it as the core
 * ContractInfoRepository interface; the DataSourceFactory decides whether a mock or a network data
 * source backs it.
 */
package fr.lorveto.econsentement.checkcontractinformation

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractInfoRepository
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.EssentialInformationsResponse
import fr.lorveto.bellaren.network.repository.EssentialInformationsRepository
import fr.lorveto.bellaren.network.repository.EssentialInformationsDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ContractEssentialInformationFactory {

    fun createEssentialInformation(
            cacheManager: CacheManager,
            factory: DataSourceFactory,
            exceptionLogger: ErrorReporter,
            deviceTypeIdentifier: StringProvider
    ): ContractInfoRepository {
        // The StringProvider reaches only the network data source; the mock branch ignores it, and
        // it ignores this instance as well.
        val dataSourceFactory = EssentialInformationsDataSource(deviceTypeIdentifier)

        // When enabled, responses come from a local data source instead of the network
        val dataSource = if (factory.isEnabled) MockDataSource.forVersion(ServiceEndpoint.CONTRACT_ESSENTIAL_INFORMATION, EssentialInformationsResponse::class.java) else factory.initForEndpoint(dataSourceFactory, ServiceEndpoint.CONTRACT_ESSENTIAL_INFORMATION)

        // Unlike the other contract repositories built in this package, this one takes no
        // LocalDateConverter, only the data source, the cache manager and the error reporter.
        return EssentialInformationsRepository(dataSource, cacheManager, exceptionLogger)
    }
}
