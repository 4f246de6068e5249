/*
 * Builds the objects for the connection feature: repositories whose data source is switched by
 * DataSourceFactory.enabled, the interactors on top of them, the error mapper, and a presenter
 * chosen by bank id. The bank id and website are fixed at construction, so one module instance
 * serves one bank, and createConnectionPresenter reads both. The chain runs repository to
 * interactor to presenter, and the chosen presenter is wrapped with an executor before it is
 * returned.
 */
package fr.lorveto.aggregation.infrastructure.android.connection

import android.content.Context
import android.content.res.Resources
import fr.lorveto.aggregation.infrastructure.AggregationErrorMapper
import fr.lorveto.aggregation.infrastructure.android.connection.external.BankInfoService
import fr.lorveto.aggregation.infrastructure.android.connection.external.ExternalConnectionPresenter
import fr.lorveto.aggregation.infrastructure.android.connection.internal.AccountConnectionPresenter
import fr.lorveto.aggregation.interactor.connection.external.ExternalConnectionInteractor
import fr.lorveto.aggregation.interactor.connection.internal.InternalAccountInteractor
import fr.lorveto.aggregation.repository.CredentialRepository
import fr.lorveto.aggregation.repository.LoginRepository
import fr.lorveto.aggregation.repository.Refreshable
import fr.lorveto.aggregationrepository.RequestFactory
import fr.lorveto.android.common.R
import fr.lorveto.bellaren.network.repository.bnp.AggregCheckAccountRepository
import fr.lorveto.bellaren.network.repository.bnp.DummyRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.AggregCheckAccountDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.DummyDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightHiddenAccountRepository3
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.ConnectionDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.mock.MockConnectionResultDataSource
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.response.DummyResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import java.util.concurrent.Executor

/**
 * A null id is stored as an empty string. isInternalBank rejects it, so the external presenter is
 * built for it.
 */
class ConnectionModule(id: String?, website: String?) {

    /**
     * Passed unchanged to the external presenter; it stays null if no website was given.
     */
    val bankWebsite: String?
    val bankId: String

    init {
        bankWebsite = website
        bankId = id ?: ""
    }

    fun createAddInternalAccountRepository(cacheManager: CacheManager, factory: DataSourceFactory, exceptionLogger: ErrorReporter): CredentialRepository {
        val mockEnabled = factory.enabled
        val remoteDataSource = AggregCheckAccountDataSource()
        // When the factory is enabled, MockDataSource.forVersion supplies data typed as
        // DummyResponse for ADD_INTERNAL_ACCOUNT. Otherwise the factory initialises the remote
        // AggregCheckAccountDataSource for that endpoint.
        val dataSource = if (mockEnabled)
            MockDataSource.forVersion(ServiceEndpoint.ADD_INTERNAL_ACCOUNT, DummyResponse::class.java)
        else
            factory.initForEndpoint(remoteDataSource, ServiceEndpoint.ADD_INTERNAL_ACCOUNT)
        return AggregCheckAccountRepository(dataSource, cacheManager, exceptionLogger)
    }

    /**
     * Builds the login repository that createConnectionInteractor consumes. Its remote source is
     * configured by the request factory with the path string users/me/connections.
     */
    fun createBudgetInsightRepository(cacheManager: CacheManager, dataSourceFactory: DataSourceFactory, budgetInsightFactory: RequestFactory, exceptionLogger: ErrorReporter): LoginRepository {
        val dataSource: AbstractDataSource
        // The enabled flag of the data source factory, not the request factory, chooses
        // MockConnectionResultDataSource over the configured ConnectionDataSource.
        dataSource = if (dataSourceFactory.enabled) {
            MockConnectionResultDataSource()
        } else {
            budgetInsightFactory.configureDataSource(ConnectionDataSource(), "users/me/connections")
        }
        return BudgetInsightHiddenAccountRepository3(dataSource, cacheManager, exceptionLogger)
    }

    /**
     * Returns the ConnectionPresenter interface rather than the concrete type. Both branches pass
     * the app name read from R.string.app_name as currentAppName.
     */
    fun createConnectionPresenter(view: ConnectionView, interactor: InternalAccountInteractor, complementaryFieldsInteractor: BankInfoService, connectionInteractor: ExternalConnectionInteractor, resources: Resources, executor: Executor, errorPresenter: AggregationErrorMapper): ConnectionPresenter {
        val connectionPresenter: BaseConnectionPresenter
        // Internal ids get AccountConnectionPresenter, which needs only the internal interactor.
        // Any other id, including the empty fallback, gets ExternalConnectionPresenter with the
        // bank id, website, bank-info service and external interactor.
        if (ConnectionPresenter.isInternalBank(bankId)) {
            connectionPresenter = AccountConnectionPresenter(view, interactor, resources, resources.getString(R.string.app_name), errorPresenter)
        } else {
            connectionPresenter = ExternalConnectionPresenter(view, complementaryFieldsInteractor, connectionInteractor, bankId, bankWebsite, resources, resources.getString(R.string.app_name), errorPresenter)
        }
        // The presenter is wrapped in ExecutorConnectionListener with the given executor before it
        // reaches the caller.
        return ExecutorConnectionListener(executor, connectionPresenter)
    }

    fun createInitRepository(factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter): Refreshable {
        val mockEnabled = factory.enabled
        val remoteDataSource = DummyDataSource()
        // Same switch as the internal-account repository, here for the AGREG_INIT endpoint with
        // DummyDataSource as the remote source.
        val dataSource = if (mockEnabled) MockDataSource.forVersion(ServiceEndpoint.AGREG_INIT, DummyResponse::class.java) else factory.initForEndpoint(remoteDataSource, ServiceEndpoint.AGREG_INIT)
        return DummyRepository(dataSource, cacheManager, exceptionLogger)
    }

    /**
     * Pairs with createExecutorDecorator: the ValueHolder it returns yields the decorated view
     * through getDecorated.
     */
    fun unwrapView(decorator: com.elnovex.executordecorator.ValueHolder<ConnectionView>): ConnectionView {
        return decorator.getDecorated()
    }

    fun createExecutorDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<ConnectionView> {
        return ExecutorConnectionCallbacks(executor)
    }

    fun createErrorPresenter(context: Context, resources: Resources): AggregationErrorMapper {
        return AggregationErrorMapper(context, resources)
    }

    /**
     * ExternalConnectionInteractor wraps the login repository. InternalAccountInteractor below
     * combines the credential repository with the init repository from createInitRepository.
     */
    fun createConnectionInteractor(repository: LoginRepository): ExternalConnectionInteractor {
        return ExternalConnectionInteractor(repository)
    }

    fun createInternalAccountInteractor(repository: CredentialRepository, initRepository: Refreshable): InternalAccountInteractor {
        return InternalAccountInteractor(repository, initRepository)
    }
}
