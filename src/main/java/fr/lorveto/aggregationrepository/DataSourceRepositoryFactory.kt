/*
 * Assembles the aggregation repositories, each from one data source plus the shared cache manager
 * and error reporter. Each repository method reads the DataSourceFactory's enabled flag once, at
 * call time, to pick the data source. In the real branch a new data source instance is bound to a
 * path through RequestFactory.configureDataSource, which appends the path to the base URL. Results
 * are returned as domain interfaces, so callers never see which data source backs them. Two
 * methods share the users/me/connections/ path, and two share MockAccountListDataSource as their
 * mock.
 */
package fr.lorveto.aggregationrepository

import fr.lorveto.aggregation.repository.AddAccountRepository
import fr.lorveto.aggregation.repository.DeleteAccountRepository
import fr.lorveto.aggregation.repository.DeleteBankRepository
import fr.lorveto.aggregation.repository.HiddenAccountsRepository
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.aggregation.repository.UpdatePasswordRepository
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightAccountListRepository
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightAccountListRepository2
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightConfigurationRepository
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightHiddenAccountRepository2
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightHiddenAccountRepository
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightUpdatePasswordRepository
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.AccountListDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.AccountUpdateDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.AccountListDataSource2
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.BudgetInsightUpdatePasswordDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.DeleteAccountDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.DeleteByPathDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.mock.MockAccountDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.mock.MockAccountListDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.mock.MockDummyDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.mock.MockStringDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.mock.MockUpdatePasswordDataSource
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.LocalDateConverter

/**
 * Each method returns a mock data source when dataSourceFactory.enabled, otherwise a real one
 * configured with a Budget Insight path.
 */
class DataSourceRepositoryFactory {

    /**
     * The path asks for the user's accounts with each account's connection and bank expanded. In
     * mock mode the factory argument goes unused, since the mock needs no client or URL.
     */
    fun createAggregatedAccountRepository(factory: RequestFactory,
                                          cacheManager: CacheManager,
                                          transformer: BudgetInsightAccountMapper,
                                          dataSourceFactory: DataSourceFactory,
                                          exceptionLogger: ErrorReporter): TermsRepository {
        // The when is used as an expression, so dataSource gets the common type of the mock and of
        // AccountListDataSource, and that type must be accepted by the
        // BudgetInsightAccountListRepository constructor.
        val dataSource = when {
            dataSourceFactory.enabled -> MockAccountListDataSource()
            else -> factory.configureDataSource(AccountListDataSource(), "users/me?expand=accounts[connection[bank]]")
        }

        return BudgetInsightAccountListRepository(dataSource, cacheManager, transformer, exceptionLogger)
    }


    /**
     * The path puts ?all after the {id_account} placeholder and a trailing slash. The result is
     * typed as AddAccountRepository, although the object is a
     * BudgetInsightHiddenAccountRepository.
     */
    fun createAccountDetailRepository(factory: RequestFactory,
                                      cacheManager: CacheManager,
                                      dataSourceFactory: DataSourceFactory,
                                      exceptionLogger: ErrorReporter): AddAccountRepository {
        val dataSource = when {
            dataSourceFactory.enabled -> MockAccountDataSource()
            else -> factory.configureDataSource(AccountUpdateDataSource(), "users/me/accounts/{id_account}/?all")
        }

        return BudgetInsightHiddenAccountRepository(dataSource, cacheManager, exceptionLogger)
    }

    /**
     * The path ends with a trailing slash and has no account placeholder, unlike the detail path
     * above. The result is typed as DeleteAccountRepository.
     */
    fun createAccountListRepository(factory: RequestFactory,
                                    cacheManager: CacheManager,
                                    dataSourceFactory: DataSourceFactory,
                                    exceptionLogger: ErrorReporter): DeleteAccountRepository {
        val dataSource = when {
            dataSourceFactory.enabled -> MockStringDataSource()
            else -> factory.configureDataSource(DeleteByPathDataSource(), "users/me/accounts/")
        }

        return BudgetInsightHiddenAccountRepository2(dataSource, cacheManager, exceptionLogger)
    }

    /**
     * Shares the users/me/connections/ path with createConnectionListRepository. Each call still
     * configures its own new data source, so the two repositories never share a data source
     * instance.
     */
    fun createConnectionRepository(factory: RequestFactory,
                                    cacheManager: CacheManager,
                                    dataSourceFactory: DataSourceFactory,
                                    exceptionLogger: ErrorReporter): DeleteBankRepository {
        val dataSource = when {
            dataSourceFactory.enabled -> MockDummyDataSource()
            else -> factory.configureDataSource(DeleteAccountDataSource(), "users/me/connections/")
        }

        return BudgetInsightConfigurationRepository(dataSource, cacheManager, exceptionLogger)
    }

    /**
     * Lists the accounts with the all flag and each connection's bank expanded. In mock mode it
     * reuses MockAccountListDataSource, the same mock class as createAggregatedAccountRepository,
     * but pairs it with the second repository class, BudgetInsightAccountListRepository2.
     */
    fun createAccountsWithBankRepository(factory: RequestFactory,
                                         cacheManager: CacheManager,
                                         transformer: BudgetInsightAccountMapper,
                                         dataSourceFactory: DataSourceFactory,
                                         exceptionLogger: ErrorReporter): HiddenAccountsRepository {
        val dataSource = when {
            dataSourceFactory.enabled -> MockAccountListDataSource()
            else -> factory.configureDataSource(AccountListDataSource2(), "users/me/accounts?all&expand=connection[bank]")
        }
        return BudgetInsightAccountListRepository2(dataSource, cacheManager, transformer, exceptionLogger)
    }

    /**
     * Returns an UpdatePasswordRepository backed by BudgetInsightUpdatePasswordDataSource on the
     * connections path, or by MockUpdatePasswordDataSource when the factory is enabled.
     */
    fun createConnectionListRepository(factory: RequestFactory,
                                       cacheManager: CacheManager,
                                       dataSourceFactory: DataSourceFactory,
                                       exceptionLogger: ErrorReporter): UpdatePasswordRepository {
        val dataSource = when {
            dataSourceFactory.enabled -> MockUpdatePasswordDataSource()
            else -> factory.configureDataSource(BudgetInsightUpdatePasswordDataSource(), "users/me/connections/")
        }
        return BudgetInsightUpdatePasswordRepository(dataSource, cacheManager, exceptionLogger)
    }

    /**
     * Unlike the repository methods, this one takes no DataSourceFactory and has no mock branch.
     * It only wraps the converter in a BudgetInsightAccountMapper, the type the two account-list
     * methods accept as their transformer.
     */
    fun createTransformer(converter: LocalDateConverter): BudgetInsightAccountMapper {
        return BudgetInsightAccountMapper(converter)
    }
}
