/*
 * Provides the weather forecast as a cache-backed value. cachedForecast calls the inherited load,
 * which keys its entry with the WS_GET_PREF_V2 endpoint key and maps the item list through
 * WeatherMapper. clear removes the entry stored under that same key, so buildCacheKey and clear
 * must keep using one key.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.nosecure.JsonWeatherAccountItem
import fr.lorveto.bellaren.network.transformer.WeatherMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.weather.WeatherAccount
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.weather.WeatherCache

class WeatherRepositoryImpl(dataSource: DataSource<Unit, List<JsonWeatherAccountItem>>,
                            cacheManager: CacheManager, exceptionLogger: ErrorReporter,
                            private val builder: WeatherMapper)
  : DataRepository<Unit, List<JsonWeatherAccountItem>, WeatherAccount?>(dataSource,
    cacheManager,
    exceptionLogger), WeatherCache {

  override fun clear() {
    cacheManager.remove(ServiceEndpoint.WS_GET_PREF_V2.key)
  }

  override val cachedForecast: WeatherAccount?
    get() {
      // Each access runs load again. A BnpNetworkException yields null, so null can mean either a
      // network failure or a mapper result of null.
      return try {
        load(Unit)
      } catch (e: fr.lorveto.shared.network.exception.BnpNetworkException) {
        null
      }
    }

  override fun buildCacheKey(param: Unit): String {
    return ServiceEndpoint.WS_GET_PREF_V2.key
  }

  override fun transformResponse(response: List<JsonWeatherAccountItem>): WeatherAccount? {
    return builder.toWeatherAccount(response)
  }
}
