/*
 * Wires the waiting-contracts screen: it builds the opener, the view holder and two repositories
 * from injected collaborators. Each repository factory picks its data source from the factory's
 * enabled flag. When the flag is set, it uses a mock data source tied to the endpoint and its
 * response class. Otherwise it uses a real source bound to the endpoint through the factory.
 * createViewDecorator and unwrapView are meant to be used together: the holder is made once and
 * unwrapView takes the view out of it.
 */
package fr.lorveto.android.common.demat.waitingcontracts.essential

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.core.interactors.demat.waitingcontracts.CheckInformationRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractInfoRepository
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.EssentialInformationsResponse
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonWaitingContractSummaryResponse
import fr.lorveto.bellaren.network.repository.EssentialInformationsDataSource
import fr.lorveto.bellaren.network.repository.EssentialInformationsRepository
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

object WaitingContractsModule {

    /**
     * Wraps the opener in an ExecutorEssentialGateway built with the given executor, so callers
     * get that wrapper rather than the opener itself.
     */
    @JvmStatic
    fun createContractOpener(
        executor: Executor,
        impl: ContractOpenerImpl
    ): ContractOpener {
        return ExecutorEssentialGateway(executor, impl)
    }

    /**
     * Returns whatever the holder's getDecorated gives back, so it depends on a holder made by
     * createViewDecorator.
     */
    @JvmStatic
    fun unwrapView(viewDecorator: ValueHolder<WaitingContractsView>): WaitingContractsView {
        return viewDecorator.getDecorated()
    }

    /**
     * The forwarder gets the main-thread executor, and the value it holds is what unwrapView later
     * returns.
     */
    @JvmStatic
    fun createViewDecorator(handlerExecutor: MainThreadExecutor): ValueHolder<WaitingContractsView> {
        return EssentialViewForwarder(handlerExecutor)
    }

    @JvmStatic
    fun createSummaryInteractor(
        factory: DataSourceFactory,
        deviceTypeIdentifier: StringProvider,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        localDateConverter: LocalDateConverter,
    ): CheckInformationRepository {
        // When the factory is enabled, the mock path is chosen and the okhttp source built below
        // goes unused.
        val mock = factory.enabled
        val summaryDataSource = WaitingContractSummaryDataSource(deviceTypeIdentifier)
        val endpoint = ServiceEndpoint.CONSULT_CONTRACT
        // The mock is keyed by the CONSULT_CONTRACT endpoint and parsed as a
        // JsonWaitingContractSummaryResponse, so both branches target the same endpoint.
        val dataSource = if (mock) {
            MockDataSource.forVersion(endpoint, JsonWaitingContractSummaryResponse::class.java)
        } else {
            factory.initForEndpoint(
                summaryDataSource,
                endpoint,
            )
        }
        return WaitingContractRepository(
            dataSource,
            cacheManager,
            exceptionLogger,
            localDateConverter,
        )
    }

    /**
     * Follows the same mock-or-real choice as createSummaryInteractor but uses the
     * essential-information endpoint and response type. Unlike that method, this repository gets
     * no LocalDateConverter.
     */
    @JvmStatic
    fun createEssentialInformationInteractor(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        deviceTypeIdentifier: StringProvider,
    ): ContractInfoRepository {
        val mock = factory.enabled
        val essentialDataSource = EssentialInformationsDataSource(deviceTypeIdentifier)
        val endpoint = ServiceEndpoint.CONTRACT_ESSENTIAL_INFORMATION
        val dataSource = if (mock) {
            MockDataSource.forVersion(endpoint, EssentialInformationsResponse::class.java)
        } else {
            factory.initForEndpoint(
                essentialDataSource,
                endpoint,
            )
        }
        return EssentialInformationsRepository(
            dataSource,
            cacheManager,
            exceptionLogger,
        )
    }
}
