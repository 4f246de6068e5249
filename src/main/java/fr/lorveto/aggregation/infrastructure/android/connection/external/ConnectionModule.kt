/*
 * Builds the objects behind the external-bank connection: a BankInfoService over a given
 * AccountDetailsRepository, and that repository itself. createRepository picks a data source for
 * the aggregated-banks response. It then wraps the data source, together with the cache manager
 * and the error reporter, in the concrete bank repository.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.external

import fr.lorveto.aggregation.repository.AccountDetailsRepository
import fr.lorveto.aggregationrepository.RequestFactory
import fr.lorveto.bellaren.network.model.bnp.aggregation.AggregatedBanksResponse
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightBankRepository2
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.AggregatedBanksDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.mock.MockAggregatedBanksDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter

class ConnectionModule {

    fun createBankInfoService(repository: AccountDetailsRepository) = BankInfoService(repository)

    fun createRepository(
        dataSourceFactory: DataSourceFactory,
        factory: RequestFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): AccountDetailsRepository {
        // When the factory's enabled flag is true, a mock data source is used; otherwise the real
        // one is configured. The repository type is the same either way.
        val dataSource: AbstractDataSource<Unit, AggregatedBanksResponse> = if (dataSourceFactory.enabled) {
            MockAggregatedBanksDataSource()
        } else {
            // The relative request path asks for the banks expanded with their fields and sources.
            factory.configureDataSource(AggregatedBanksDataSource(), "banks?expand=fields,sources")
        }
        return BudgetInsightBankRepository2(dataSource, cacheManager, exceptionLogger)
    }
}
