/*
 * Wires the certificate screen. It builds the contract-details repository, wraps the controller
 * and an Executor in AsyncCertificateActions, and builds a view holder around the main-thread
 * executor. The repository reads INIT_CONTRACT, from a mock source when the factory flag is set
 * and otherwise through the factory. createCertificateView takes the holder that
 * createViewDecorator builds, which sets the order of those two calls.
 */
package fr.lorveto.android.common.demat.waitingcontracts.certificate

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractDetailsRepository
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ContractDisplayInitResponse
import fr.lorveto.bellaren.network.repository.ContractDisplayInitDataSource
import fr.lorveto.bellaren.network.repository.ContractDisplayInitRepository
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.helpers.LocalDateConverter
import java.util.concurrent.Executor

object CertificateModule {

    @JvmStatic
    fun createCertificateInteractor(factory: DataSourceFactory,
                                    exceptionLogger: ErrorReporter,
                                    cacheManager: CacheManager,
                                    localDateConverter: LocalDateConverter
    ): ContractDetailsRepository {
        val isMock = factory.enabled
        val remoteDataSource = ContractDisplayInitDataSource()
        return ContractDisplayInitRepository(if (isMock) {
                MockDataSource.forVersion(ServiceEndpoint.INIT_CONTRACT, ContractDisplayInitResponse::class.java)
            } else {
                factory.initForEndpoint(remoteDataSource, ServiceEndpoint.INIT_CONTRACT)
            }, cacheManager, exceptionLogger, localDateConverter)
    }

    @JvmStatic
    fun createCertificateActions(executor: Executor, impl: CertificateController): CertificateActions =
            AsyncCertificateActions(executor, impl)

    /**
     * Returns the decorated view held by the holder rather than a new view, so it needs the holder
     * from createViewDecorator.
     */
    @JvmStatic
    fun createCertificateView(viewDecorator: com.elnovex.executordecorator.ValueHolder<CertificateView>): CertificateView {
        return viewDecorator.getDecorated()
    }

    @JvmStatic
    fun createViewDecorator(handlerExecutor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<CertificateView> =
            CertificateViewDecorator(handlerExecutor)
}
