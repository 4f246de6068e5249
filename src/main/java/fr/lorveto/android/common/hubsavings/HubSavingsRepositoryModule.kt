/*
 * Builds the account performance repository. When the factory's enabled flag is set, it uses a
 * MockDataSource for the SYNTHESE_TITRES endpoint; otherwise the factory initialises the synthesis
 * data source for that endpoint. The chosen source is wrapped with the cache manager and error
 * reporter.
 */
package fr.lorveto.android.common.hubsavings

import fr.lorveto.comptes.repository.AccountRepository
import fr.lorveto.bellaren.network.model.bnp.hubsavings.AccountPerformanceSynthesisResponse
import fr.lorveto.bellaren.network.repository.bnp.AccountPerformanceRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.AccountPerformanceSynthesisDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class HubSavingsRepositoryModule {
  fun createAccountPerformanceRepository(
    cacheManager: CacheManager,
    factory: DataSourceFactory,
    exceptionLogger: ErrorReporter
  ): AccountRepository {
    val dataSourceDelegated = factory.enabled
    val accountPerformanceSynthesisDataSource = AccountPerformanceSynthesisDataSource()
    val service = ServiceEndpoint.SYNTHESE_TITRES
    // Both branches target the same SYNTHESE_TITRES service. The MockDataSource branch states its
    // type arguments explicitly, with Unit as the request and AccountPerformanceSynthesisResponse
    // as the response.
    val dataSource = if (dataSourceDelegated) {
      MockDataSource.forVersion<Unit, AccountPerformanceSynthesisResponse>(service, AccountPerformanceSynthesisResponse::class.java)
    } else {
      factory.initForEndpoint(accountPerformanceSynthesisDataSource, service)
    }
    return AccountPerformanceRepository(dataSource, cacheManager, exceptionLogger)
  }
}
