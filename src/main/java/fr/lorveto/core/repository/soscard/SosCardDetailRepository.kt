/*
 * Contract that fetches the SOS card PIN-code detail for a card identifier.
 */
package fr.lorveto.core.repository.soscard

import fr.lorveto.core.entity.soscard.CardSOSPinCode
import fr.lorveto.shared.network.exception.BnpNetworkException

interface SosCardDetailRepository {
    @Throws(BnpNetworkException::class)
    fun getSosCardDetail(cardId: String) : CardSOSPinCode
}
