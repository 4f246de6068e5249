/*
 * Dagger module that wires the overdraft information screen. The repository combines the cache
 * manager, the error reporter and a data source chosen by the factory's isEnabled flag. The
 * presenter given out is MoreInfoPresenterImpl wrapped in ExecutorMoreInformationDecorator with
 * the injected Executor. The view holder is a MoreInformationRelay built on the main-thread
 * executor. Bindings that ask for MoreInfoView receive that holder's decorated view rather than an
 * activity.
 */
package net.norvemex.mescomptes.account.overdraft

import dagger.Module
import dagger.Provides
import fr.lorveto.android.common.account.operation.overdraft.moreinformation.MoreInfoPresenter
import fr.lorveto.android.common.account.operation.overdraft.moreinformation.MoreInfoPresenterImpl
import fr.lorveto.android.common.account.operation.overdraft.moreinformation.MoreInfoView
import fr.lorveto.comptes.overdraft.repository.JsonOverdraftInformationPageContentResponse
import fr.lorveto.comptes.overdraft.repository.OverdraftInformationDataSource
import fr.lorveto.comptes.overdraft.repository.OverdraftInformationRepository
import fr.lorveto.comptes.overdraft.repository.OverdraftInformationRepositoryImpl
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import java.util.concurrent.Executor

@Module
object OverdraftMoreInfoFactory {

    @Provides
    @JvmStatic
    fun createRepository(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter
    ): OverdraftInformationRepository {
        val isMock = factory.isEnabled
        val remoteDataSource = OverdraftInformationDataSource()

        // mock mode reads the content from a local file instead of the network
        val overdraftInformationDataSource = if (isMock) {
            // Both branches target URL_CASH_FACILITY_DETAIL. Only the non-mock branch wraps the
            // remote data source created above.
            factory.createVersioned<Unit, JsonOverdraftInformationPageContentResponse>(
                ServiceEndpoint.URL_CASH_FACILITY_DETAIL,
                JsonOverdraftInformationPageContentResponse::class.java
            )
        } else {
            factory.initForEndpoint(
                remoteDataSource,
                ServiceEndpoint.URL_CASH_FACILITY_DETAIL
            )
        }

        return OverdraftInformationRepositoryImpl(
            cacheManager,
            exceptionLogger,
            overdraftInformationDataSource
        )
    }

    @Provides
    @JvmStatic
    fun createPresenter(
        executor: Executor,
        controller: MoreInfoPresenterImpl
    ): MoreInfoPresenter {
        return ExecutorMoreInformationDecorator(executor, controller)
    }

    @Provides
    @JvmStatic
    fun unwrapView(viewDecorator: com.elnovex.executordecorator.ValueHolder<MoreInfoView>): MoreInfoView {
        return viewDecorator.getDecorated()
    }

    @Provides
    @JvmStatic
    fun createViewDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<MoreInfoView> {
        return MoreInformationRelay(executor)
    }
}
