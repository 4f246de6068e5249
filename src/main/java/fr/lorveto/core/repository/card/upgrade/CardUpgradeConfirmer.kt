/*
 * Confirms an upgrade from a CardUpgradeSubscribeConfiguration and returns nothing, so a normal
 * return is the only sign that the call succeeded.
 */
package fr.lorveto.core.repository.card.upgrade

import fr.lorveto.core.entity.card.upgrade.CardUpgradeSubscribeConfiguration
import fr.lorveto.shared.network.exception.BnpNetworkException

interface CardUpgradeConfirmer {
  @Throws(BnpNetworkException::class)
  fun confirmUpgrade(cardUpgradeSubscribeConfiguration: CardUpgradeSubscribeConfiguration)
}
