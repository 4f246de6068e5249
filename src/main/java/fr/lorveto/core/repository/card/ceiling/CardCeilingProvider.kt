/*
 * Returns a CardCeilingAuthenticationResult for a CardCeilingsConfiguration and, unlike most
 * sibling interfaces, declares no exception with @Throws.
 */
package fr.lorveto.core.repository.card.ceiling

import fr.lorveto.core.entity.card.ceiling.CardCeilingAuthenticationResult
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration

interface CardCeilingProvider {
  fun getCeilingSnapshot(cardCeilingsConfiguration: CardCeilingsConfiguration):
      CardCeilingAuthenticationResult
}
