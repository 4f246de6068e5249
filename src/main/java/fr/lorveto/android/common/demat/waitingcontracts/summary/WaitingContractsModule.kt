/*
 * Static factory functions that wire up the waiting contract summary feature: the repository, the
 * action gateway, attachment storage and the view decorator. @JvmStatic lets Java callers use them
 * as plain static methods. The repository choice matches the product-sign module: a mock source
 * when the factory is enabled, otherwise the live summary source for the consult-contract
 * endpoint.
 */
package fr.lorveto.android.common.demat.waitingcontracts.summary

import android.content.Context
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonWaitingContractSummaryResponse
import fr.lorveto.bellaren.network.repository.bnp.WaitingContractRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.WaitingContractSummaryDataSource
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.helpers.LocalDateConverter
import java.io.File
import java.util.concurrent.Executor

object WaitingContractsModule {

    @JvmStatic
    fun createWaitingContractRepository(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        deviceTypeIdentifier: StringProvider,
        localDateConverter: LocalDateConverter): ContractSummaryRepository {
        val useMockDataSource = factory.enabled
        val summaryDataSource = WaitingContractSummaryDataSource(deviceTypeIdentifier)
        return WaitingContractRepository(
            when {
                // When the factory is enabled, a mock keyed by endpoint and response class is used
                // instead, so the summary data source is bypassed.
                useMockDataSource -> MockDataSource
                    .forVersion(ServiceEndpoint.CONSULT_CONTRACT, JsonWaitingContractSummaryResponse::class.java)
                else -> factory.initForEndpoint(summaryDataSource, ServiceEndpoint.CONSULT_CONTRACT)
            },
            cacheManager,
            exceptionLogger,
            localDateConverter
        )
    }

    /**
     * Wraps the actions in a gateway that is given the executor along with the implementation.
     */
    @JvmStatic
    fun createSummaryActions(executor: Executor, impl: ContractSummaryActionsImpl): ContractSummaryActions =
            ExecutorSummaryGateway(executor, impl)

    /**
     * Attachments are stored in an "attachment" subfolder of the app cache directory, which
     * Android may clear when storage runs low.
     */
    @JvmStatic
    fun createAttachmentStorage(context: Context): FileStorage =
            FileStorage(File(context.cacheDir, "attachment"))

    @JvmStatic
    fun unwrapSummaryView(viewDecorator: com.elnovex.executordecorator.ValueHolder<WaitingContractSummaryView>): WaitingContractSummaryView =
            viewDecorator.getDecorated()

    /**
     * The decorator built here takes the main-thread executor, and unwrapSummaryView then returns
     * the view it holds.
     */
    @JvmStatic
    fun createViewDecorator(handlerExecutor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<WaitingContractSummaryView> =
            SummaryViewForwarder(handlerExecutor)
}
