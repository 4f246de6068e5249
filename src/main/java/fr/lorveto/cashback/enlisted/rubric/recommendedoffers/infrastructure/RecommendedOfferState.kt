/*
 * Items of the recommended-offers list are either a Loading placeholder or a filled offer. An
 * offer's universeBackgroundUrlError is a drawable resource id, and its universeBackgroundUrl is
 * null when the brand has no universe.
 */
package fr.lorveto.cashback.enlisted.rubric.recommendedoffers.infrastructure

sealed class RecommendedOfferState {
    object Loading : RecommendedOfferState()
    data class RecommendedOffer(
        val universeBackgroundUrl: String?,
        val universeBackgroundUrlError: Int,
        val brandId: String,
        val brandName: String,
        val brandUrl: String?,
        val offerRate: String,
        val offerRateShort: String,
        val brandWebViewUrl: String?
    ) : RecommendedOfferState()
}
