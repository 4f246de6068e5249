package fr.lorveto.card.repository

import fr.lorveto.card.domain.opposition.OppositionConfiguration
import fr.lorveto.card.domain.opposition.OppositionReference
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Contract for submitting a card opposition and getting its reference back. Network or validation
 * failures surface as BnpNetworkException.
 */
interface OppositionService {
    @Throws(BnpNetworkException::class)
    fun submitOpposition(oppositResponseConfiguration: OppositionConfiguration): OppositionReference
}
