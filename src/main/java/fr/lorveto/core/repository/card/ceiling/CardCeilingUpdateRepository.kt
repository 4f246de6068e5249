/*
 * Applies a CardCeilingsUpdateConfiguration and returns a CardCeilingsUpdateValidation, declaring
 * BnpNetworkException so that Java callers must handle failures.
 */
package fr.lorveto.core.repository.card.ceiling

import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateConfiguration
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateValidation
import fr.lorveto.shared.network.exception.BnpNetworkException

interface CardCeilingUpdateRepository {

  @Throws(BnpNetworkException::class)
  fun applyCeilingUpdate(cardCeilingsUpdateConfiguration: CardCeilingsUpdateConfiguration): CardCeilingsUpdateValidation

}
