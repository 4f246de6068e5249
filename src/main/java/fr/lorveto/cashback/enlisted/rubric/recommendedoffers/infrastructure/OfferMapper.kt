/*
 * Turns cashback brands into recommended-offer display states, one per brand and in the same
 * order. isBPF chooses between two illustration endpoints and two error drawables. The reward rate
 * is formatted for a subtitle string and also for a short value.
 */
package fr.lorveto.cashback.enlisted.rubric.recommendedoffers.infrastructure

import android.content.res.Resources
import fr.lorveto.cashback.R
import fr.lorveto.cashback.core.brands.domain.CashbackBrand
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class OfferMapper(
    private val baseUrl : String,
    private val resources : Resources,
    private val percentageFormatter: PercentFormatter,
    private val endPointStore: EndpointResolver) {

    fun mapOffers(brands: List<CashbackBrand>, isBPF: Boolean): List<RecommendedOfferState> {

        return brands.map { brand ->

            // No illustration when the brand has no universe
            val universeBackgroundUrl = if (brand.universes.isNotEmpty()) {
                // Only the first universe is used, and its id fills the illustration URI template.
                mapUniverseToIllustrationUri(brand.universes.first().id, isBPF)
            } else {
                null
            }

            // The error drawable depends only on isBPF, so it is the same for every brand in one
            // call.
            val universeBackgroundUrlError = mapUniverseToErrorIcon(isBPF)

            // The rate is divided by 100 before formatting, so a bestRewardRate of 5 reaches the
            // formatter as 0.05. That result fills the subtitle resource and is also kept as
            // offerRateShort.
            RecommendedOfferState.RecommendedOffer(
                universeBackgroundUrl,
                universeBackgroundUrlError,
                brand.id,
                brand.name,
                brand.logoUri,
                resources.getString(R.string.cashback_offer_subtitle, percentageFormatter.formatNullablePercent(brand.bestRewardRate / 100.0)),
                percentageFormatter.formatNullablePercent(brand.bestRewardRate / 100.0),
                brand.detailsWebViewUrl

            )
        }
    }

    private fun mapUniverseToIllustrationUri(universeId : String, isBPF: Boolean): String {
        // Builds the endpoint against baseUrl, then replaces each literal, case-sensitive
        // {universeId} in the string with the id, so an id of "42" turns "{universeId}" into "42".
        return endPointStore.buildEndpointUri(
            if(isBPF){
                ServiceEndpoint.URL_CASHBACK_ILLUSTRATIONS_BPF
            } else {
                ServiceEndpoint.URL_CASHBACK_ILLUSTRATIONS
            },
            baseUrl
        ).toString().replace("{universeId}", universeId, false)
    }

    private fun mapUniverseToErrorIcon(isBPF: Boolean): Int {
        return if (isBPF){
            R.drawable.cashback_illustration_error_bpf
        } else {
            R.drawable.cashback_illustration_error
        }
    }

    companion object
}
