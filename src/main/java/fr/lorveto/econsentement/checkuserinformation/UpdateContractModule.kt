/*
 * Builds the ContactUpdateRepository for the update-contract endpoint. The factory's enabled flag
 * picks between a mock data source typed on DummyResponse and an UpdateContractDataSource bound by
 * the factory. The chosen source goes into ConsultContractRepository along with the cache manager
 * and error reporter.
 */
package fr.lorveto.econsentement.checkuserinformation

import fr.lorveto.core.interactors.demat.waitingcontracts.ContactUpdateRepository
import fr.lorveto.bellaren.network.repository.bnp.ConsultContractRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.UpdateContractDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.response.DummyResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class UpdateContractModule() {

    fun provideUpdateContract(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        deviceTypeIdentifier: StringProvider
    ): ContactUpdateRepository {

        // The flag is read once at creation, so changing it later does not affect a repository
        // that is already built.
        val isEnabled = factory.isEnabled
        val updateContractDataSource = UpdateContractDataSource(deviceTypeIdentifier)
        return ConsultContractRepository(
            if (isEnabled) {
                // When true, the device-type provider is not consulted and the mock for
                // UPDATE_CONTRACT answers instead.
                MockDataSource.forVersion(ServiceEndpoint.UPDATE_CONTRACT, DummyResponse::class.java)
            } else {
                factory.initForEndpoint(
                    updateContractDataSource,
                    ServiceEndpoint.UPDATE_CONTRACT
                )
            },
            cacheManager,
            exceptionLogger
        )
    }

}
