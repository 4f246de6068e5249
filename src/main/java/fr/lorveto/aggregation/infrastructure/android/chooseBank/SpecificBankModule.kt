/*
 * Builds the repository and loader for a single bank's details, following the same pattern as the
 * bank-list module. createSpecificBankRepository picks a data source and wraps it with the cache
 * manager and error reporter. createSpecificBankInteractor then wraps that repository in the
 * loader.
 */
package fr.lorveto.aggregation.infrastructure.android.chooseBank

import fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightBankLoader
import fr.lorveto.bellaren.network.repository.dsp2budgetinsight.BudgetInsightGetSpecificBankRepository
import fr.lorveto.bellaren.network.repository.dsp2budgetinsight.datasource.BudgetInsightGetSpecificBankDataSource
import fr.lorveto.bellaren.network.repository.dsp2budgetinsight.datasource.mock.MockBudgetInsightSpecificBankDataSource
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter

class SpecificBankModule {

    fun createSpecificBankRepository(factory: DataSourceFactory,
                                     endPointStore: EndpointResolver,
                                     baseUrlBudgetInsight: String,
                                     cacheManager: CacheManager,
                                     exceptionLogger: ErrorReporter): BudgetInsightGetSpecificBankRepository {

        // With factory.enabled true, the mock source is returned and the endpoint resolver and
        // base URL go unused.
        val dataSource = if (factory.enabled)
            MockBudgetInsightSpecificBankDataSource()
        else specificBankDataSourceBuilder(factory, endPointStore, baseUrlBudgetInsight)


        return BudgetInsightGetSpecificBankRepository(dataSource, cacheManager, exceptionLogger)
    }

    fun createSpecificBankInteractor(specificBankRepository: BudgetInsightGetSpecificBankRepository): BudgetInsightBankLoader {
        return BudgetInsightBankLoader(specificBankRepository)
    }

    private fun specificBankDataSourceBuilder(factory: DataSourceFactory, endPointStore: EndpointResolver, baseUrl: String): BudgetInsightGetSpecificBankDataSource {
        return factory.initWithUri(BudgetInsightGetSpecificBankDataSource(),
                endPointStore.buildUrl("banks/BANK_ID?expand=fields", baseUrl)
        )
    }
}
