/*
 * Looks up a CardEligibility for a given CardType, with BnpNetworkException declared for Java
 * callers on failure.
 */
package fr.lorveto.core.repository.card.upgrade

import fr.lorveto.card.domain.CardType
import fr.lorveto.core.entity.card.upgrade.CardEligibility
import fr.lorveto.shared.network.exception.BnpNetworkException

interface CardUpgradeOptionsRepository {
  @Throws(BnpNetworkException::class)
  fun getUpgradeOptions(cardType: CardType): CardEligibility
}
