/*
 * Sends a CardLockZoneConfiguration and returns nothing, so failures surface only as the declared
 * BnpNetworkException.
 */
package fr.lorveto.core.repository.card

import fr.lorveto.core.entity.card.ceiling.CardLockZoneConfiguration
import fr.lorveto.shared.network.exception.BnpNetworkException

interface CardCeilingUpdater {
  @Throws(BnpNetworkException::class)
  fun updateCeiling(cardLockZoneConfiguration: CardLockZoneConfiguration)
}
