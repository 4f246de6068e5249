/*
 * Builds the bank-list repository and the interactor that reads it. createBanksRepository picks
 * the data source, either mock or bound to a URL, and wraps it with the cache manager and error
 * reporter. provideChooseBankInteractor takes that repository, so it runs after
 * createBanksRepository.
 */
package fr.lorveto.aggregation.infrastructure.android.chooseBank

import fr.lorveto.aggregation.interactor.chooseBank.ChooseBankInteractor
import fr.lorveto.aggregation.repository.ConnectionsRepository
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightBankRepository
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.AggregatedBanksDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.mock.MockAggregatedBanksDataSource
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter

class ChooseBankModule {

    fun createBanksRepository(factory: DataSourceFactory,
                              endPointStore: EndpointResolver,
                              baseUrlBudgetInsight: String,
                              aggregationAllBanksParam: String,
                              cacheManager: CacheManager,
                              exceptionLogger: ErrorReporter): ConnectionsRepository {

        // When factory.enabled is true, the mock source is used and no URL is built, so the
        // endpoint resolver, base URL and fields parameter go unused.
        val dataSource = if (factory.enabled)
            MockAggregatedBanksDataSource()
        else bankDataSourceBuilder(factory, endPointStore, baseUrlBudgetInsight, aggregationAllBanksParam)

        return BudgetInsightBankRepository(dataSource, cacheManager, exceptionLogger)
    }

    private fun bankDataSourceBuilder(factory: DataSourceFactory, endPointStore: EndpointResolver, baseUrl: String, fields: String): AggregatedBanksDataSource {
        return factory.initWithUri(
                AggregatedBanksDataSource(),
                endPointStore.buildUrl("banks?expand=fields,sources$fields", baseUrl)
        )
    }

    fun provideChooseBankInteractor(banksRepository: ConnectionsRepository): ChooseBankInteractor {
        return ChooseBankInteractor(banksRepository)
    }
}
