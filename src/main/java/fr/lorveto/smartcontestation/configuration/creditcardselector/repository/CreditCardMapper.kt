/*
 * Converts one JSON card into the domain card. It turns the date fields into local dates and hands
 * status and card-type derivation to the two injected resolvers.
 */
package fr.lorveto.smartcontestation.configuration.creditcardselector.repository

import fr.lorveto.card.repository.CardTypeResolver
import fr.lorveto.shared.network.helpers.DateHelper
import fr.lorveto.smartcontestation.common.domain.SmartContestationCreditCard as CreditCard

class CreditCardMapper(private val cardTypeMapper: CardTypeResolver, private val cardStatusMapper: CardStateMapper) {

    fun mapCard(card: JsonSmartContestationCardsResponse.Success.Card) = CreditCard(
        id = card.cardId,
        expirationDate = DateHelper.toLocalDate(card.cardExpirationDate),
        oppositionDate = card.cardCancellationDate?.run(DateHelper::toLocalDate),
        status = cardStatusMapper.toCardStatus(card.cardState),
        maskedPan = card.maskedPan,
        productType = card.cardProductType,
        cardType = cardTypeMapper.parseCardType(card.cardProductType)
    )
}
