/*
 * Wraps any DataSource of SubscriptionOutcome in DataRepository and maps each outcome onto a
 * SubscriptionResult. fetchSubscription turns network failures into the same empty result as a
 * dismissed flow.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.subscription

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class SubscriptionRepository(
        dataSource: DataSource<String, SubscriptionOutcome>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : DataRepository<String, SubscriptionOutcome, SubscriptionResult>(dataSource, cacheManager, exceptionLogger) {

    /**
     * A BnpNetworkException raised during load becomes SubscriptionEmpty, so callers cannot tell a
     * network error from a dismissal; other exceptions still propagate.
     */
    fun fetchSubscription(url: String): SubscriptionResult {
        return try {
            load(url)
        } catch (e: BnpNetworkException) {
            SubscriptionResult.SubscriptionEmpty
        }
    }

    override fun transformResponse(response: SubscriptionOutcome): SubscriptionResult {
        // The when over the sealed SubscriptionOutcome must stay exhaustive, so a new subtype must
        // be mapped here.
        return when (response) {
            is SubscriptionOutcome.Success -> SubscriptionResult.Success(response.idToken)
            is SubscriptionOutcome.Redirect -> SubscriptionResult.Redirect(response.url)
            is SubscriptionOutcome.Dismissed -> SubscriptionResult.SubscriptionEmpty
        }
    }

    /**
     * Null for every url, so no cache key is derived from it.
     */
    override fun buildCacheKey(param: String): String? = null
}
