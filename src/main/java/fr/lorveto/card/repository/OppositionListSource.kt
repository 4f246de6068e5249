/*
 * Contract for loading the list of opposition reasons, which may throw BnpNetworkException.
 */
package fr.lorveto.card.repository

import fr.lorveto.card.domain.opposition.OppositionReason
import fr.lorveto.shared.network.exception.BnpNetworkException

interface OppositionListSource {
    @Throws(BnpNetworkException::class)
    fun loadOppositions(): List<OppositionReason>
}
