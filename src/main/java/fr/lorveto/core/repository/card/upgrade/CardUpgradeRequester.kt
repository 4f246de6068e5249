/*
 * Exchanges a CardUpgradePriceConfiguration for a CardUpgradeInfoPrice in a single non-suspending
 * call, declaring BnpNetworkException on failure.
 */
package fr.lorveto.core.repository.card.upgrade

import fr.lorveto.core.entity.card.upgrade.CardUpgradeInfoPrice
import fr.lorveto.core.entity.card.upgrade.CardUpgradePriceConfiguration
import fr.lorveto.shared.network.exception.BnpNetworkException

interface CardUpgradeRequester {
  @Throws(BnpNetworkException::class)
  fun requestUpgrade(params: CardUpgradePriceConfiguration): CardUpgradeInfoPrice
}
