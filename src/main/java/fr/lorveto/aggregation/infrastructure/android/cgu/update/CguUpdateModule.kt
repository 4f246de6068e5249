/*
 * Builds the two repositories read by the CGU update check: a user CGU config provider and an
 * aggregation CGU status repository. Each method tests a DataSourceFactory's enabled flag. When
 * the flag is true, it returns an implementation from this package. Otherwise it configures a
 * network data source and wraps it with the shared cache manager and error reporter.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu.update

import fr.lorveto.aggregation.infrastructure.android.cgu.AggregationStatusDataSource
import fr.lorveto.aggregation.infrastructure.android.cgu.update.infrastructure.CguUpdateView
import fr.lorveto.aggregationrepository.RequestFactory
import fr.lorveto.aggregationrepository.infrastructure.http.CguUserConfigProvider
import fr.lorveto.aggregationrepository.infrastructure.http.CguUserConfigRepository
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguRepository
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguRepositoryImpl
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightCguConfigDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.AggregationStatusDataSource as AggregationStatusApimDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CguUpdateModule(val view: CguUpdateView) {

    fun createBudgetInsightCguRepository(budgetInsightFactory: RequestFactory,
                                                  dataSourceFactory: DataSourceFactory,
                                                  cacheManager: CacheManager,
                                                  exceptionLogger: ErrorReporter): CguUserConfigProvider {

        // An enabled factory yields NoUserCguRepository, which always returns Empty. The
        // interactor's Success check then fails, so the update prompt is never shown.
        return if (dataSourceFactory.enabled) {
            NoUserCguRepository()
        } else {
            // The BudgetInsight request factory binds the config data source to the
            // users/me/config path before it is wrapped in CguUserConfigRepository.
            val cguConfigDataSource = budgetInsightFactory
                    .configureDataSource(BudgetInsightCguConfigDataSource(), "users/me/config")
            CguUserConfigRepository(cguConfigDataSource, cacheManager, exceptionLogger)
        }
    }

    /**
     * The two DataSourceFactory parameters play different roles. factory only decides the branch,
     * while dataSourceFactory configures the APIM data source with baseUrl and the WS_AGREG_STATUS
     * endpoint.
     */
    fun createPreferencesRepository(dataSourceFactory: DataSourceFactory,
                                             baseUrl: String,
                                             factory: DataSourceFactory,
                                             cacheManager: CacheManager,
                                             exceptionLogger: ErrorReporter,
                                             apimMediaHeaderGenerator: MediaHeaderGenerator): AggregationCguRepository {

        val dataSource = if (factory.enabled) {
            AggregationStatusDataSource()
        } else {
            val dataSource = AggregationStatusApimDataSource(apimMediaHeaderGenerator)
            dataSourceFactory.initWithBaseUrl(dataSource, baseUrl, ServiceEndpoint.WS_AGREG_STATUS)
        }
        return AggregationCguRepositoryImpl(dataSource, cacheManager, exceptionLogger)
    }
}
