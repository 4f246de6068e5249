/*
 * Loads cashback offers through the shared DataRepository base and returns them as a
 * CashbackOffersState. fetchOffers packs the sort, universe and brand filters into request params
 * and passes them to load. transformResponse hands each parsed reply to CashbackOffersTransformer.
 * buildCacheKey gives the same key for every request.
 */
package fr.lorveto.cashback.core.offers.repository

import fr.lorveto.cashback.core.offers.domain.CashbackOffersState
import fr.lorveto.cashback.core.offers.domain.OfferSort
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.NetworkException

class CashbackOffersRepository(
    dataSource: DataSource<JsonCashbackOffersRequestParams, JsonCashbackOffersResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val offersTransformer: CashbackOffersTransformer
) : DataRepository<JsonCashbackOffersRequestParams, JsonCashbackOffersResponse, CashbackOffersState>(
  dataSource = dataSource,
  cacheManager = cacheManager,
  exceptionLogger = exceptionLogger
) {

  fun fetchOffers(
      sortType: OfferSort = OfferSort.RECOMMENDED,
      universeId: String? = null,
      brandId: String? = null
  ): CashbackOffersState {
    return try {
      load(
          param = JsonCashbackOffersRequestParams(
              sortType,
              universeId = universeId,
              brandId = brandId
          )
      )
    } catch (exception: NetworkException) {
      // Only NetworkException is caught, and it comes back as Empty, so callers can't tell a
      // failed fetch from a list with no offers. Other exceptions still propagate.
      CashbackOffersState.Empty
    }
  }

  override fun buildCacheKey(param: JsonCashbackOffersRequestParams): String? {
    // Returns null whatever the params hold, so sort, universe and brand never change the key.
    return null
  }

  override fun transformResponse(response: JsonCashbackOffersResponse): CashbackOffersState {
    return offersTransformer.mapOffers(response)
  }
}
