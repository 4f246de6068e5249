/*
 * Turns a cancel call into SUCCESS or FAILURE. The request goes to the data source through
 * CachedRepository.fetchAndTransform. Only a reply whose status is exactly "DONE" counts as
 * success.
 */
package fr.lorveto.option_travel.cancel.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class OptionTravelCancelRepository(
    dataSource: DataSource<OptionTravelCancelConfirmRequest, JsonOptionTravelCancelConfirmResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<OptionTravelCancelConfirmRequest, JsonOptionTravelCancelConfirmResponse>(
    dataSource = dataSource,
    cacheManager = cacheManager,
    exceptionLogger = exceptionLogger
) {

    companion object {
        private const val STATUS_DONE = "DONE"
    }

    /**
     * The comparison is exact and case-sensitive, so a status of "done" or "PENDING" maps to
     * FAILURE.
     */
    private fun transform(jsonResponse: JsonOptionTravelCancelConfirmResponse): OptionTravelCancelResponse =
        if (jsonResponse.status == STATUS_DONE) {
            OptionTravelCancelResponse.SUCCESS
        } else {
            OptionTravelCancelResponse.FAILURE
        }

    fun cancelJourney(idJourney: String, cardId: String): OptionTravelCancelResponse {
        return try {
            fetchAndTransform(
                OptionTravelCancelConfirmRequest(idJourney, cardId), null, ::transform
            )
        } catch (e: BnpNetworkException) {
            OptionTravelCancelResponse.FAILURE
        }
    }
}
