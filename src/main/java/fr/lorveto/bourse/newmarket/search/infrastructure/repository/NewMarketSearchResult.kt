/*
 * Outcome of a search: Success carries the mapped assets, and the single Failure object carries no
 * detail.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.repository

import fr.lorveto.bourse.newmarket.search.infrastructure.domain.NewMarketSearchAsset

sealed class NewMarketSearchResult {
    data class Success(val assetList: List<NewMarketSearchAsset>) : NewMarketSearchResult()
    object Failure : NewMarketSearchResult()
}
