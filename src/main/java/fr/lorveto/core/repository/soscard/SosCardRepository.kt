/*
 * Contract that fetches SOS card consultation data for a card identifier and may throw
 * BnpNetworkException.
 */
package fr.lorveto.core.repository.soscard

import fr.lorveto.core.entity.soscard.CardSOSConsultation
import fr.lorveto.shared.network.exception.BnpNetworkException

interface SosCardRepository {
    @Throws(BnpNetworkException::class)
    fun getSosCard(cardId: String) : CardSOSConsultation
}
