/*
 * Picks between the fixed mock and the networked, cached repository from one flag. For the real
 * one it wraps an OkHttp data source in a DataSource bound to the travel-init endpoint, then
 * passes the cache manager and error reporter through.
 */
package fr.lorveto.option_travel.init.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class OptionTravelRepositoryFactory {

  fun createRepository(
    isMocked: Boolean,
    cacheManager: CacheManager,
    factory: DataSourceFactory,
    exceptionLogger: ErrorReporter,
    apimMediaHeaderGenerator: MediaHeaderGenerator,
    baseUrl: String
  ): OptionTravelInitRepository = if (isMocked) {
    // Every other argument is ignored on this branch.
    MockOptionTravelRepository()
  } else {
    val dataSource = OkHttpOptionTravelInitDataSource(apimMediaHeaderGenerator)
    OptionTravelRepositoryImpl(
      factory.initWithBaseUrl(
        dataSource,
        baseUrl,
        ServiceEndpoint.API_TRAVEL_INITS
      ) ?: factory.initForEndpoint(
        dataSource,
        ServiceEndpoint.API_TRAVEL_INITS
      ),
      cacheManager,
      exceptionLogger
    )
  }
}
