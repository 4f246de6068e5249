/*
 * Converts the JSON brands response into domain CashbackBrand values wrapped in
 * CashbackBrandsState.Success, filling defaults for fields that are absent.
 */
package fr.lorveto.cashback.core.brands.repository

import fr.lorveto.cashback.core.brands.domain.CashbackBrand
import fr.lorveto.cashback.core.brands.domain.CashbackBrandsState
import fr.lorveto.cashback.core.universes.repository.CashbackUniverseMapper

class BrandsTransformer(
    private val universesTransformer: CashbackUniverseMapper,
    private val brandWebViewUrlBuilder: BrandWebViewUrlBuilder
) {

    /**
     * A missing name or description becomes "", missing offer statistics give 0 offers and a 0.0
     * rate, and a missing logo leaves logoUri null. Universes go to the injected mapper, and the
     * details URL is built from the brand id.
     */
    fun toCashbackBrand(jsonResponse: JsonCashbackBrandResponse): CashbackBrand {
        return CashbackBrand(
            id = jsonResponse.id,
            name = jsonResponse.name.orEmpty(),
            logoUri = jsonResponse.logo?.previewLink,
            description = jsonResponse.description.orEmpty(),
            offersCount = jsonResponse.offerStatistics?.offersCount ?: 0,
            bestRewardRate = jsonResponse.offerStatistics?.maximumRewardRate ?: 0.0,
            universes = universesTransformer.toUniverseList(jsonResponse.universes),
            detailsWebViewUrl = brandWebViewUrlBuilder.buildWebViewUrl(jsonResponse.id)
        )
    }

    /**
     * Brands keep their response order, and an empty list still yields Success with no brands.
     */
    fun toBrands(jsonResponse: JsonCashbackBrandsResponse): CashbackBrandsState.Success {
        return CashbackBrandsState.Success(
            brands = jsonResponse.brands.map { toCashbackBrand(it) },
        )
    }
}
