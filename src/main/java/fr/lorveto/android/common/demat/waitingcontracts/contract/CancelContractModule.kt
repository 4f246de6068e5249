/*
 * Builds the repository used to abandon a contract and exposes the result view it was constructed
 * with. Its data source sends CancelContractInformation and expects a DummyResponse, either from
 * the mock source or from a network source set up for the CANCEL_CONTRACT endpoint.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract

import fr.lorveto.core.interactors.demat.waitingcontracts.AbandonContractRepository
import fr.lorveto.bellaren.network.repository.bnp.CancelContractRepository2
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CancelContractDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.core.entity.waitingcontracts.CancelContractInformation
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.response.DummyResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CancelContractModule(private val view: ContractResultView) {

    fun createCancelInteractor(cacheManager: CacheManager, factory: DataSourceFactory, exceptionLogger: ErrorReporter,
                               deviceTypeIdentifier: StringProvider): AbandonContractRepository {

        val dataSource: DataSource<CancelContractInformation, DummyResponse> = when {
            // When the factory is enabled the mock source answers and deviceTypeIdentifier goes
            // unused.
            factory.enabled -> MockDataSource.forVersion(ServiceEndpoint.CANCEL_CONTRACT, DummyResponse::class.java)
            else -> {
                val dataSourceImpl = CancelContractDataSource(deviceTypeIdentifier)
                factory.initForEndpoint(dataSourceImpl, ServiceEndpoint.CANCEL_CONTRACT)
            }
        }
        // Unlike the confirmation repository, this one takes no date converter; the cache manager
        // and error reporter are passed straight through.
        return CancelContractRepository2(dataSource, cacheManager, exceptionLogger)
    }

    fun provideView(): ContractResultView {
        // Returns the same view instance on every call.
        return view
    }
}
