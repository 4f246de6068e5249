/*
 * Submits a CardCeilingsConfiguration and gets back the resulting CardCeilings, with failures
 * declared as BnpNetworkException for Java callers.
 */
package fr.lorveto.core.repository.card.ceiling

import fr.lorveto.core.entity.card.ceiling.CardCeilings
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration
import fr.lorveto.shared.network.exception.BnpNetworkException

interface CardCeilingConfigurer {
  @Throws(BnpNetworkException::class)
  fun submitCeilingConfiguration(cardCeilingsConfiguration: CardCeilingsConfiguration): CardCeilings
}
