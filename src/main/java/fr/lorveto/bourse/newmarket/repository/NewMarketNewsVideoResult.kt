/*
 * Result of loading news videos: the Empty object, which loadOrEmpty returns on network failure,
 * or Success with the mapped videos.
 */
package fr.lorveto.bourse.newmarket.repository

import fr.lorveto.bourse.newmarket.domain.NewMarketVideoNews

sealed class NewMarketNewsVideoResult {

    object Empty : NewMarketNewsVideoResult()

    data class Success(
            val newMarketNewsVideo: List<NewMarketVideoNews>
    ) : NewMarketNewsVideoResult()

}
