/*
 * Wraps the confirm data source in the shared cached repository and maps its JSON reply to a
 * success or failure value for the interactor.
 */
package fr.lorveto.option_travel.subscription.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class OptionTravelSubscriptionConfirmRepository(
    dataSource: DataSource<OptionTravelSubscriptionConfirmRequest, JsonOptionTravelSubscriptionConfirmResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : CachedRepository<OptionTravelSubscriptionConfirmRequest, JsonOptionTravelSubscriptionConfirmResponse>(
    dataSource,
    cacheManager,
    exceptionLogger,
) {

    fun confirmSubscription(idJourney: String, cardId: String): OptionTravelSubscriptionResponse {
        val request = OptionTravelSubscriptionConfirmRequest(
            idJourney,
            cardId,
        )

        // A BnpNetworkException from the fetch becomes FAILURE, so callers see no exception for
        // those errors; other exception types still propagate.
        return try {
            fetchAndTransform(request, null, ::transform)
        } catch (e: BnpNetworkException) {
            OptionTravelSubscriptionResponse.FAILURE
        }
    }

    private fun transform(jsonResponse: JsonOptionTravelSubscriptionConfirmResponse): OptionTravelSubscriptionResponse {
        // Only the exact status "DONE" counts as success; any other value, such as "done" in lower
        // case, is a failure.
        return when (jsonResponse.status) {
            "DONE" -> OptionTravelSubscriptionResponse.SUCCESS
            else -> OptionTravelSubscriptionResponse.FAILURE
        }
    }
}
