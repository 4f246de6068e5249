/*
 * Result of the raw load: Empty, or Success holding the non-empty reply as url.
 */
package fr.lorveto.bourse.newmarket.repository

sealed class NewMarketResult {
    object Empty : NewMarketResult()

    data class Success(
            val url: String
    ) : NewMarketResult()
}
