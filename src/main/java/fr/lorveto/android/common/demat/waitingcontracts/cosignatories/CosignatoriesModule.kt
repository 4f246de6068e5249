/*
 * Factory functions that build the cosignatory feature's repository, listener adapter and view
 * decorator. They are marked JvmStatic so Java callers can call them as static methods on the
 * object. getDecoratedView takes the ValueHolder returned by createViewDecorator and returns the
 * CosignatoriesView it holds.
 */
package fr.lorveto.android.common.demat.waitingcontracts.cosignatories

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.core.interactors.demat.waitingcontracts.CosignatoriesRepository
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonWaitingContractSummaryResponse
import fr.lorveto.bellaren.network.repository.bnp.WaitingContractRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.WaitingContractSummaryDataSource
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.helpers.LocalDateConverter
import java.util.concurrent.Executor
import kotlin.jvm.JvmStatic

object CosignatoriesModule {

    @JvmStatic
    fun createRepository(cacheManager: CacheManager, factory: DataSourceFactory, exceptionLogger: ErrorReporter, deviceTypeIdentifier: StringProvider, localDateConverter: LocalDateConverter): CosignatoriesRepository =
        WaitingContractRepository(
                if (factory.enabled) MockDataSource.forVersion(ServiceEndpoint.CONSULT_CONTRACT, JsonWaitingContractSummaryResponse::class.java) else
                    factory.initForEndpoint(WaitingContractSummaryDataSource(deviceTypeIdentifier), ServiceEndpoint.CONSULT_CONTRACT), cacheManager, exceptionLogger, localDateConverter)

    @JvmStatic
    fun createPresenterAdapter(executor: Executor, impl: CosignatoryListenerImpl): CosignatoryListener =
            ExecutorCosignatoryGateway(executor, impl)

    @JvmStatic
    fun createViewDecorator(handlerExecutor: MainThreadExecutor): ValueHolder<CosignatoriesView> =
            CosignatoryViewForwarder(handlerExecutor)

    @JvmStatic
    fun getDecoratedView(viewDecorator: ValueHolder<CosignatoriesView>): CosignatoriesView =
            viewDecorator.getDecorated()

}
