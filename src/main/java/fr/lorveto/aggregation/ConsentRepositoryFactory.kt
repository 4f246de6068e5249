/*
 * Builds three account-related repositories for the aggregation flow. Each method first reads
 * factory.enabled. When it is true, the method returns a fake from this package that answers
 * without a data source. Otherwise it creates a new data source, passes it with an endpoint URL to
 * budgetInsightFactory.configureDataSource, and wraps the result with the given cache manager and
 * error reporter. The endpoint URL is looked up from urlRepository on every call, so each call
 * builds new objects and nothing is kept between calls. Only createCredentialsRepository reads the
 * connectionMode held by the instance.
 */
package fr.lorveto.aggregation

import fr.lorveto.aggregation.infrastructure.android.ConnectionMode
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionModeView
import fr.lorveto.aggregation.infrastructure.android.priorconsent.PriorConsentView
import fr.lorveto.aggregation.repository.AccountAggregationRepository
import fr.lorveto.aggregation.repository.AccountBatchRepository
import fr.lorveto.aggregation.repository.BudgetInsightAccountsRepository
import fr.lorveto.aggregationrepository.RequestFactory
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.bellaren.network.repository.budgetinsight.AccountVerificationRepository
import fr.lorveto.bellaren.network.repository.budgetinsight.AccountsRepository
import fr.lorveto.bellaren.network.repository.budgetinsight.AllAccountsDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightAccountCheckRepository
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightAllAccountsRepository
import fr.lorveto.bellaren.network.repository.budgetinsight.DecoupledModeAccountsSource
import fr.lorveto.bellaren.network.repository.budgetinsight.DeleteAccountsDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.EmbeddedModeAccountsSource
import fr.lorveto.bellaren.network.repository.budgetinsight.PutAccountsDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Builds the aggregation repositories, picking a fake when DataSourceFactory.enabled is true and
 * otherwise a real data source configured through RequestFactory. connectionMode is compared
 * against ConnectionMode values to choose the credentials repository.
 */
class ConsentRepositoryFactory(
    val priorConsentView: PriorConsentView,
    private val connectionMode: String,
    val connectionModeView: ConnectionModeView,
) {

    /**
     * Returns NoAccountsRepository when fakes are enabled; it answers every aggregateAccounts call
     * with Cancelled. Otherwise it returns an AccountVerificationRepository backed by a
     * PutAccountsDataSource aimed at the accounts endpoint.
     */
    fun createAccountsRepository(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        budgetInsightFactory: RequestFactory,
        exceptionLogger: ErrorReporter,
        urlRepository: VersioningUrlRepository
    ): AccountAggregationRepository = if (factory.enabled) {
        NoAccountsRepository()
    } else {

        val dataSource: PutAccountsDataSource = PutAccountsDataSource()

        // The URL is the accounts endpoint value followed by a {0} path segment and an all query.
        // The configured source is cast to AbstractDataSource<List<String>, Unit>, but erasure
        // means only the raw AbstractDataSource type is checked at runtime, so any other returned
        // type throws ClassCastException here.
        AccountVerificationRepository(
            dataSource = budgetInsightFactory.configureDataSource(dataSource, urlRepository.getUrl(ServiceEndpoint.URL_BI_AUTHENTICATION_ACCOUNTS).value + "/{0}/?all ", false) as AbstractDataSource<List<String>, Unit>,
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger,
        )
    }

    /**
     * Follows the same shape and URL template as createAccountsRepository, but uses a
     * DeleteAccountsDataSource under BudgetInsightAccountCheckRepository. Its fake,
     * NoAccountIdsRepository, answers every batch with Pending.
     */
    fun createAccountIdsRepository(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        budgetInsightFactory: RequestFactory,
        exceptionLogger: ErrorReporter,
        urlRepository: VersioningUrlRepository
    ): AccountBatchRepository = if (factory.enabled) {
        NoAccountIdsRepository()
    } else {

        val dataSource = DeleteAccountsDataSource()

        BudgetInsightAccountCheckRepository(
            dataSource = budgetInsightFactory.configureDataSource(dataSource, urlRepository.getUrl(ServiceEndpoint.URL_BI_AUTHENTICATION_ACCOUNTS).value + "/{0}/?all ", false) as AbstractDataSource<List<String>, Unit>,
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger,
        )
    }

    /**
     * Chooses by precedence: factory.enabled wins over any mode, and then connectionMode is
     * matched exactly against the DECOUPLED and EMBEDDED values. For example, with fakes off and
     * connectionMode equal to ConnectionMode.EMBEDDED.value, the result is
     * BudgetInsightAllAccountsRepository over EmbeddedModeAccountsSource. An empty or unrecognised
     * string falls through to the last branch.
     */
    fun createCredentialsRepository(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        budgetInsightFactory: RequestFactory,
        exceptionLogger: ErrorReporter,
        urlRepository: VersioningUrlRepository
    ): BudgetInsightAccountsRepository = if (factory.enabled) {
        // Ignores connectionMode entirely; getAccounts on this fake returns Success with an empty
        // list.
        EmptyResponseRepository()
    }
    else if (connectionMode == ConnectionMode.DECOUPLED.value) {

        // Decoupled mode reuses AccountsRepository and differs from the final branch only in its
        // data source type.
        val dataSource = DecoupledModeAccountsSource()

        AccountsRepository(
            dataSource = budgetInsightFactory.configureDataSource(dataSource, "${urlRepository.getUrl(ServiceEndpoint.URL_BI_AUTHENTICATION_CREDENTIALS).value}/{0}/?expand=all_accounts", false),
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger,
        )
    } else if (connectionMode == ConnectionMode.EMBEDDED.value) {

        val dataSource = EmbeddedModeAccountsSource()

        BudgetInsightAllAccountsRepository(
            dataSource = budgetInsightFactory.configureDataSource(dataSource, "${urlRepository.getUrl(ServiceEndpoint.URL_BI_AUTHENTICATION_CREDENTIALS).value}/{0}/?expand=all_accounts", false),
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger,
        )
    }
    else {

        // All three real branches share the credentials endpoint with a {0} segment and an
        // expand=all_accounts query; only the data source and repository classes change.
        val dataSource = AllAccountsDataSource()

        AccountsRepository(
            dataSource = budgetInsightFactory.configureDataSource(dataSource, "${urlRepository.getUrl(ServiceEndpoint.URL_BI_AUTHENTICATION_CREDENTIALS).value}/{0}/?expand=all_accounts", false),
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger,
        )
    }

}
