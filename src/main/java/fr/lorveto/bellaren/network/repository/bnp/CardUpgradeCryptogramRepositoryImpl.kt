/*
 * Fetches the dynamic cryptogram data for a card upgrade, keyed by a typeGacsi string, and reduces
 * the JSON response to a fee in currency units plus an id. requestDynamicCryptogram passes the
 * string to the inherited load, which works with this class's buildCacheKey and transformResponse
 * overrides. Each typeGacsi value gets its own cache key.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.repository.card.upgrade.CardUpgradeCryptogramRepository
import fr.lorveto.core.repository.card.upgrade.CardUpgradeDynamicCryptogramResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import java.math.BigDecimal
import java.math.RoundingMode

class CardUpgradeCryptogramRepositoryImpl(dataSource: DataSource<String, JsonCardUpgradeDynamicCryptogramResponse>,
                                          cacheManager: CacheManager,
                                          exceptionLogger: ErrorReporter)
  : DataRepository<String, JsonCardUpgradeDynamicCryptogramResponse, CardUpgradeDynamicCryptogramResponse>(
    dataSource,
    cacheManager,
    exceptionLogger), CardUpgradeCryptogramRepository {

  override fun transformResponse(response: JsonCardUpgradeDynamicCryptogramResponse): CardUpgradeDynamicCryptogramResponse {
    // Only the first list entry is read. An empty list throws IndexOutOfBoundsException, and data
    // or entries of another type throw ClassCastException.
    val visualData = (response.data as CardUpgradeDynamicCryptogramResponseData).list[0] as CardUpgradeDynamicCryptogramVisualData

    val cents = convert(visualData.fee)
    return CardUpgradeDynamicCryptogramResponse(cents,
        visualData.id)
  }

  override fun buildCacheKey(param: String): String {
    return "cardUpgradeDynamicCrypto_" + param
  }

  override fun requestDynamicCryptogram(typeGacsi: String): CardUpgradeDynamicCryptogramResponse {
    return load(typeGacsi)
  }

  // The fee is received in hundredths and kept with two decimals
  fun convert(fee: String): BigDecimal {
    // For example, "1250" gives 12.50, while "1.25" gives 0.0125, a tie that HALF_DOWN rounds to
    // 0.01.
    return BigDecimal(fee).divide(BigDecimal(100), 2, RoundingMode.HALF_DOWN)
  }
}
