/*
 * Creates the provider of the latest BNP CGU version. With the factory enabled, it returns
 * NoCguUpdateRepository. Otherwise it configures an AggregationCguConfigDataSource for the
 * AgregationCU endpoint and wraps it in a LastBnpCguVersionRepository that shares the cache and
 * error reporter.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu.update

import fr.lorveto.aggregationrepository.infrastructure.http.LastBnpCguVersionProvider
import fr.lorveto.aggregationrepository.infrastructure.http.LastBnpCguVersionRepository
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguConfigDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CguUpdateRepositoryFactory {

    fun createBnpCguRepository(dataSourceFactory: DataSourceFactory,
                                               cacheManager: CacheManager,
                                               exceptionLogger: ErrorReporter): LastBnpCguVersionProvider {

        // The enabled branch answers Empty on every call. The interactor treats that like an API
        // problem and never shows the update prompt.
        return if (dataSourceFactory.enabled) {
            NoCguUpdateRepository()
        } else {
            val cguConfigDataSource = AggregationCguConfigDataSource()
            val initializedDataSource = dataSourceFactory.initForEndpoint(cguConfigDataSource,
                    ServiceEndpoint.AgregationCU)
            LastBnpCguVersionRepository(initializedDataSource, cacheManager, exceptionLogger)
        }
    }
}
