/*
 * Looks up a version string for a terms-of-use key at a given date. The date is formatted as text
 * and combined with the key and the brand label into a CguConfigParam. That parameter is then
 * passed to the inherited load. The result is the response's dateUnsuscribe field, which may be
 * null. No cache key is built.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.aggregation.repository.cgu.CguVersionProvider
import fr.lorveto.bellaren.network.helper.AppBrand
import fr.lorveto.bellaren.network.model.bnp.aggregation.cgu.CguConfigParam
import fr.lorveto.bellaren.network.model.bnp.aggregation.cgu.JsonBudgetInsightCguConfigResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class CguConfigRepository constructor(
  dataSource: AbstractDataSource<CguConfigParam, JsonBudgetInsightCguConfigResponse>,
  cacheManager: CacheManager,
  exceptionLogger: ErrorReporter,
  private val customerTypeHelper: AppBrand
) : DataRepository<CguConfigParam, JsonBudgetInsightCguConfigResponse, String?>(
  dataSource,
  cacheManager,
  exceptionLogger
), CguVersionProvider {
  override fun buildCacheKey(param: CguConfigParam): String? = null

  override fun transformResponse(budgetInsightCguConfigResponse: JsonBudgetInsightCguConfigResponse): String? =
    budgetInsightCguConfigResponse.dateUnsuscribe

  override fun getCguVersion(cguKey: String, date: LocalDate): String? {
    // The pattern gives a four-digit year, a two-digit month and a two-digit day, joined by
    // hyphens. The French locale leaves these digits unchanged.
    val dateCgu = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.FRANCE).format(date)

    return load(
      CguConfigParam(
        cguKey = cguKey,
        dateCgu = dateCgu,
        bankCode = customerTypeHelper.label,
      )
    )
  }
}
