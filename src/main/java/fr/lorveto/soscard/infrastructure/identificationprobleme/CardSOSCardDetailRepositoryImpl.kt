/*
 * Turns a card-detail request into a CardSOSCardDetailResult by running the inherited
 * DataRepository load with the injected data source, cache manager and error reporter.
 * transformResponse maps the parsed JSON data into a CardSOSCardDetail. fetchCardDetail wraps load
 * so that a BnpNetworkException becomes the failure object instead of propagating.
 */
package fr.lorveto.soscard.infrastructure.identificationprobleme

import fr.lorveto.core.entity.soscard.CardSOSCardDetail
import fr.lorveto.bellaren.network.model.bnp.soscard.JsonCardSOSCardDetailResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardSOSCardDetailRepositoryImpl(
    dataSource: AbstractDataSource<CardSOSCardDetailRequest, JsonCardSOSCardDetailResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
): DataRepository<CardSOSCardDetailRequest, JsonCardSOSCardDetailResponse, CardSOSCardDetailResult>(dataSource, cacheManager, exceptionLogger), CardSOSCardDetailRepository {

    /**
     * Returns null for every request, whatever its card number.
     */
    override fun buildCacheKey(param: CardSOSCardDetailRequest): String? {
        return null
    }

    /**
     * Always yields Success; the failure case only comes from the catch in fetchCardDetail.
     */
    override fun transformResponse(response: JsonCardSOSCardDetailResponse): CardSOSCardDetailResult {
        val validityDate = response.data.validityDate
        val sendingDate = response.data.sendingDate
        // A null sending address or opposition date becomes an empty string; the other four fields
        // pass through unchanged.
        val sendingAddress = response.data.sendingAddress ?: ""
        val renewalInProgress = response.data.renewalInProgress
        val sentOpposedCard = response.data.isSentOpposedCard
        val dateOpposition = response.data.dateOpposition ?: ""

        val cardSOSCardDetail = CardSOSCardDetail(
            validityDate,
            sendingDate,
            sendingAddress,
            renewalInProgress,
            sentOpposedCard,
            dateOpposition
        )

        return CardSOSCardDetailResult.Success(cardSOSCardDetail)
    }

    /**
     * Only BnpNetworkException is caught here; any other exception thrown by load still propagates
     * to the caller.
     */
    override fun fetchCardDetail(request: CardSOSCardDetailRequest): CardSOSCardDetailResult {
        return try {
            load(request)
        } catch (exception: BnpNetworkException) {
            CardSOSCardDetailResult.CardSOSCardDetailFailure
        }
    }
}
