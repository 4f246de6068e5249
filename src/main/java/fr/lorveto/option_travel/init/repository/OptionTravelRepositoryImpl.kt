/*
 * Loads a journey's travel options through a cached data source and maps transport responses to
 * the domain result. loadOptionTravel hands a request, a cache key and the mapper to
 * fetchAndTransform; invalidateCache removes an entry built from the same endpoint key plus an id.
 */
package fr.lorveto.option_travel.init.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class OptionTravelRepositoryImpl (
  dataSource: DataSource<OkHttpOptionTravelInitRequest, OptionTravelDataSourceResponse>,
  cacheManager: CacheManager,
  exceptionLogger: ErrorReporter,
) : CachedRepository<OkHttpOptionTravelInitRequest, OptionTravelDataSourceResponse>(dataSource, cacheManager, exceptionLogger), OptionTravelInitRepository {
  /**
   * A null ikacmon is sent as an empty string, while the string concatenation in the key appends
   * it as is, giving the endpoint key followed by "null".
   */
  override fun loadOptionTravel(ikacmon: String?): OptionTravelInitResponse =
    fetchAndTransform(
      OkHttpOptionTravelInitRequest(ikacmon ?: ""),
      ServiceEndpoint.API_TRAVEL_INITS.key + ikacmon,
      this::transformToEntity
    )

  /**
   * This when has no else branch, so it must cover every response subtype to compile.
   */
  private fun transformToEntity(response: OptionTravelDataSourceResponse): OptionTravelInitResponse =
    when (response) {
      is OptionTravelDataSourceResponse.OkHttpOptionTravelInitResponse -> mapCardsToEntity(response)
      OptionTravelDataSourceResponse.Failure -> OptionTravelInitResponse.OptionTravelError
      OptionTravelDataSourceResponse.BadRequest -> OptionTravelInitResponse.OptionTravelEmpty
    }

  private fun mapCardsToEntity(response: OptionTravelDataSourceResponse.OkHttpOptionTravelInitResponse): OptionTravelInitResponse {
    val httpCards = response.cards
    // Null and empty lists both become OptionTravelEmpty, so a success from here always holds at
    // least one card.
    return if (httpCards == null || httpCards.isEmpty()) {
      OptionTravelInitResponse.OptionTravelEmpty
    } else {
      val cards = httpCards.map { card ->
          OptionTravelEntity.Card(
            card.ikacmon,
            card.hiddenPan,
            card.productLabel,
            card.debitType,
            card.accountNumber,
            card.accountLabel,
            OptionTravelEntity.Travel(
              card.travel.owned,
              card.travel.price,
              card.travel.period,
              card.travel.requestDate,
              card.travel.effectiveDate
            )
          )
      }
      OptionTravelInitResponse.OptionTravelSuccess(OptionTravelEntity(response.journeyId, cards))
    }
  }

  override fun invalidateCache(journeyId: String?) {
    // The key must match the one loadOptionTravel builds, so callers have to pass the same value
    // they loaded with, or the entry stays cached.
    cacheManager.remove(ServiceEndpoint.API_TRAVEL_INITS.key + journeyId)
  }
}
