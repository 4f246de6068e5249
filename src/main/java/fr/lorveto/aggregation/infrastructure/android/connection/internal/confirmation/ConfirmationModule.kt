/*
 * Wires the internal account confirmation screen. createRepository picks a data source and wraps
 * it in a repository, createInteractor builds the interactor on that repository, and
 * createPresenter wraps a default presenter in an executor-backed one. unwrapView turns the holder
 * from createViewDecorator into the ConfirmationView that createPresenter takes, so the calls
 * chain repository, then interactor, then presenter.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.aggregation.interactor.connection.internal.InternalConnectionInteractor
import fr.lorveto.aggregation.repository.Synchronizable
import fr.lorveto.bellaren.network.repository.bnp.EmptyAggregationRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.DummyDataSource2
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.response.DummyResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorPresenter
import org.threeten.bp.Clock
import java.util.concurrent.Executor

class ConfirmationModule {

    fun createRepository(dataSourceFactory: DataSourceFactory,
                         cacheManager: CacheManager,
                         exceptionLogger: ErrorReporter): Synchronizable {
        val isEnabled = dataSourceFactory.enabled
        val dummyDataSource = DummyDataSource2()
        // When the factory is enabled, a mock source for the add-account endpoint answering with
        // DummyResponse is used; otherwise the factory initialises the dummy source for that same
        // endpoint.
        val dataSource = if (isEnabled) {
            MockDataSource.forVersion(ServiceEndpoint.AGGREG_ADD_ACCOUNT, DummyResponse::class.java)
        } else {
            dataSourceFactory.initForEndpoint(dummyDataSource, ServiceEndpoint.AGGREG_ADD_ACCOUNT)
        }

        return EmptyAggregationRepository(dataSource, cacheManager, exceptionLogger)
    }

    fun createInteractor(repository: Synchronizable) =
            InternalConnectionInteractor(repository)

    fun createPresenter(view: ConfirmationView,
                        dateFormatter: DateFormatter,
                        clock: Clock,
                        interactor: InternalConnectionInteractor,
                        errorPresenter: ErrorPresenter,
                        accountNumberFormatter: MaskedNumberFormatter,
                        executor: Executor): ConfirmationPresenter {

        // Callers receive the wrapper, not this instance; the wrapper is given the executor and
        // this presenter.
        val presenter = DefaultConfirmationPresenter(view, dateFormatter, accountNumberFormatter, clock, interactor, errorPresenter)

        return ExecutorConfirmationPresenter(executor, presenter)
    }

    fun unwrapView(decorator: ValueHolder<ConfirmationView>): ConfirmationView = decorator.getDecorated()

    /**
     * The holder is built around the main-thread executor; pass it through unwrapView to get the
     * view itself.
     */
    fun createViewDecorator(executor: MainThreadExecutor): ValueHolder<ConfirmationView> {
        return ExecutorConfirmationView(executor)
    }
}
