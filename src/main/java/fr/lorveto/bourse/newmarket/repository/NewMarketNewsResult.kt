/*
 * Result of loading market news: the Empty object, which loadOrEmpty returns on network failure,
 * or Success with the mapped items.
 */
package fr.lorveto.bourse.newmarket.repository

import fr.lorveto.bourse.newmarket.domain.NewMarketNews

sealed class NewMarketNewsResult {

    object Empty : NewMarketNewsResult()

    data class Success(
            val newMarketNews: List<NewMarketNews>
    ) : NewMarketNewsResult()

}
