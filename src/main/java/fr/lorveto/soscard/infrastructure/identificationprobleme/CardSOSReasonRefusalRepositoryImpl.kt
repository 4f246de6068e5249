/*
 * Fetches a card's refusal reason through the inherited DataRepository load, built on the injected
 * data source, cache manager and error reporter. transformResponse copies the JSON data into a
 * CardSOSReasonRefusal. fetchReasonRefusal turns a BnpNetworkException into the failure object.
 */
package fr.lorveto.soscard.infrastructure.identificationprobleme

import fr.lorveto.core.entity.soscard.CardSOSReasonRefusal
import fr.lorveto.bellaren.network.model.bnp.soscard.JsonCardSOSReasonRefusalResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardSOSReasonRefusalRepositoryImpl(
    dataSource: AbstractDataSource<CardSOSReasonRefusalRequest, JsonCardSOSReasonRefusalResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
): DataRepository<CardSOSReasonRefusalRequest, JsonCardSOSReasonRefusalResponse, CardSOSReasonRefusalResult>(dataSource, cacheManager, exceptionLogger),
    CardSOSReasonRefusalRepository {

    /**
     * Returns null for every request, whatever its fields.
     */
    override fun buildCacheKey(param: CardSOSReasonRefusalRequest): String? {
        return null
    }

    /**
     * All eight fields are copied in order with no null defaults, unlike the card-detail mapping.
     */
    override fun transformResponse(response: JsonCardSOSReasonRefusalResponse): CardSOSReasonRefusalResult {
        val cardSOSReasonRefusal = CardSOSReasonRefusal(
            response.data.reasonCode,
            response.data.transactionType,
            response.data.amount,
            response.data.currency,
            response.data.localDate,
            response.data.localHours,
            response.data.country,
            response.data.reason
        )

        // Always the SuccessForOldCard case; CardSOSReasonRefusalResult has no other success
        // variant.
        return CardSOSReasonRefusalResult.SuccessForOldCard(cardSOSReasonRefusal)
    }

    /**
     * Only BnpNetworkException is caught; other exceptions from load propagate.
     */
    override fun fetchReasonRefusal(request: CardSOSReasonRefusalRequest): CardSOSReasonRefusalResult {
        return try {
            load(request)
        } catch (exception: BnpNetworkException) {
            CardSOSReasonRefusalResult.CardSOSReasonRefusalFailure
        }
    }
}
