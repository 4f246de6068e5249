/*
 * Wraps the statistics data source in a DataRepository whose cache entries are keyed by the
 * byMonth flag and whose responses are converted into CashbackStatisticsResult. getStatistics is
 * the entry point: it calls load and turns session failures and BnpNetworkException into Empty.
 * clearCache drops every entry this repository stored.
 */
package fr.lorveto.cashback.core.statistics.repository

import fr.lorveto.cashback.core.statistics.domain.CashbackStatisticsResult
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.NetworkResponse
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

class StatisticsRepository(
    private val clock: Clock,
    dataSource: DataSource<Boolean, NetworkResponse<JsonCashbackStatisticsResponse>>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : DataRepository<Boolean, NetworkResponse<JsonCashbackStatisticsResponse>, CashbackStatisticsResult>(
    dataSource, cacheManager, exceptionLogger
) {

    companion object {
        private const val STATISTICS_REPOSITORY_CACHE_KEY = "STATISTICS_REPOSITORY_CACHE_KEY_"
    }

    /**
     * Removing by prefix clears both the true and false entries in one call.
     */
    fun clearCache() {
        cacheManager.removeByPrefix(STATISTICS_REPOSITORY_CACHE_KEY)
    }

    override fun buildCacheKey(param: Boolean): String {
        // For byMonth = true the key is STATISTICS_REPOSITORY_CACHE_KEY_true, so monthly and
        // non-monthly results are cached separately.
        return STATISTICS_REPOSITORY_CACHE_KEY + param.toString()
    }

    /**
     * A missing date falls back to today's date from the injected clock, and a 204 reply maps to
     * Empty.
     */
    override fun transformResponse(response: NetworkResponse<JsonCashbackStatisticsResponse>): CashbackStatisticsResult {
        return when (response) {
            is NetworkResponse.ResponseWithCode -> CashbackStatisticsResult.CashbackStatistics(
                dateTime = response.response.cashbackStatistics.date?.toLocalDate() ?: LocalDate.now(clock),
                totalPendingCashbackAmount = response.response.cashbackStatistics.totalPendingCashbackAmount,
                totalValidatedCashbackAmount = response.response.cashbackStatistics.totalValidatedCashbackAmount,
                totalPaidCashbackAmount = response.response.cashbackStatistics.totalPaidCashbackAmount
            )
            is NetworkResponse.ResponseOnlyCode204 -> CashbackStatisticsResult.Empty
        }
    }

    /**
     * Callers get Empty both for a 204 and for these errors, so they cannot tell the two cases
     * apart.
     */
    fun getStatistics(byMonth: Boolean): CashbackStatisticsResult {
        return try {
            load(param = byMonth)
        } catch (e: SessionStore.SessionException) {
            CashbackStatisticsResult.Empty
        } catch (e: BnpNetworkException) {
            CashbackStatisticsResult.Empty
        }
    }
}
