/*
 * Contract for loading the card list, which may throw BnpNetworkException, and for clearing its
 * cache.
 */
package fr.lorveto.card.repository

import fr.lorveto.card.domain.Card
import fr.lorveto.shared.network.exception.BnpNetworkException

interface CardListSource {
    @Throws(BnpNetworkException::class)
    fun loadCards(): List<Card>

    fun clearCache()
}
