/*
 * Fetches a CardCeilingsUpdateResult for a given CardCeilingsConfiguration in one non-suspending
 * call, declaring BnpNetworkException as its failure type.
 */
package fr.lorveto.core.repository.card.ceiling

import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateResult
import fr.lorveto.shared.network.exception.BnpNetworkException

interface CardCeilingDetailsRepository {
  @Throws(BnpNetworkException::class)
  fun fetchCeilingDetails(cardCeilingsConfiguration: CardCeilingsConfiguration): CardCeilingsUpdateResult
}
