/*
 * Wires the contact-check screen: two repositories, the AsyncCheckInformationActions wrapper and
 * the view holder. Each repository builder picks its data source by the DataSourceFactory's
 * enabled flag. When the flag is set it uses a mock source for the endpoint; otherwise it
 * registers the okhttp source through the factory. The source is then wrapped with the cache and
 * error reporter. The summary repository reads CONSULT_CONTRACT, and the update repository uses
 * UPDATE_CONTRACT.
 */
package fr.lorveto.android.common.demat.waitingcontracts.checkinformation

import fr.lorveto.core.interactors.demat.waitingcontracts.CheckInformationRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.ContactUpdateRepository
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonWaitingContractSummaryResponse
import fr.lorveto.bellaren.network.repository.bnp.ConsultContractRepository
import fr.lorveto.bellaren.network.repository.bnp.WaitingContractRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.UpdateContractDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.WaitingContractSummaryDataSource
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.response.DummyResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.helpers.LocalDateConverter
import java.util.concurrent.Executor

object CheckInformationModule {

    /**
     * Returns WaitingContractRepository as the CheckInformationRepository. Its mock branch is
     * typed to JsonWaitingContractSummaryResponse, and it also receives the local date converter.
     */
    @JvmStatic
    fun createContractSummaryInteractor(cacheManager: CacheManager,
                                        factory: DataSourceFactory,
                                        exceptionLogger: ErrorReporter,
                                        deviceTypeIdentifier: StringProvider,
                                        localDateConverter: LocalDateConverter
    ): CheckInformationRepository {
        val isMock = factory.enabled
        val remoteDataSource = WaitingContractSummaryDataSource(deviceTypeIdentifier)
        return WaitingContractRepository(if (isMock) {
                MockDataSource.forVersion(ServiceEndpoint.CONSULT_CONTRACT, JsonWaitingContractSummaryResponse::class.java)
            } else {
                factory.initForEndpoint(remoteDataSource, ServiceEndpoint.CONSULT_CONTRACT)
            }, cacheManager, exceptionLogger, localDateConverter)
    }

    /**
     * Returns ConsultContractRepository as the ContactUpdateRepository. Its mock for
     * UPDATE_CONTRACT is typed to DummyResponse, and unlike the summary repository it gets no date
     * converter.
     */
    @JvmStatic
    fun createUpdateContractInteractor(cacheManager: CacheManager, factory: DataSourceFactory,
                                       exceptionLogger: ErrorReporter, deviceTypeIdentifier: StringProvider): ContactUpdateRepository {
        val isMock = factory.enabled
        val remoteDataSource = UpdateContractDataSource(deviceTypeIdentifier)
        return ConsultContractRepository(if (isMock) {
                MockDataSource.forVersion(ServiceEndpoint.UPDATE_CONTRACT, DummyResponse::class.java)
            } else {
                factory.initForEndpoint(remoteDataSource, ServiceEndpoint.UPDATE_CONTRACT)
            }, cacheManager, exceptionLogger)
    }

    /**
     * Wraps the controller with the executor in AsyncCheckInformationActions; callers see only the
     * CheckInformationActions interface.
     */
    @JvmStatic
    fun createCheckInformationActions(executor: Executor, impl: CheckInformationController): CheckInformationActions =
            AsyncCheckInformationActions(executor, impl)

    /**
     * Returns the holder's decorated view. Pass the holder from createViewDecorator, which is
     * built around the MainThreadExecutor.
     */
    @JvmStatic
    fun createView(viewDecorator: com.elnovex.executordecorator.ValueHolder<CheckInformationView>): CheckInformationView {
        return viewDecorator.getDecorated()
    }

    @JvmStatic
    fun createViewDecorator(handlerExecutor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<CheckInformationView> =
            CheckInformationViewDecorator(handlerExecutor)

}
