package fr.lorveto.core.repository.card

import fr.lorveto.core.entity.card.ceiling.CardCeilingsV1
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Read side of card ceilings, looked up by card number together with a channel.
 */
interface CardCeilingRepository {

  /**
   * Gets the card ceiling details for a card
   *
   * @param cardNumber Card number
   * @param cardCanal Channel
   * @return a CardCeilingsV1
   */
  @Throws(BnpNetworkException::class)
  fun getCardCeiling(cardNumber: String, cardCanal: String): CardCeilingsV1
}
