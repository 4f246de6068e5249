/*
 * Sets an enabled flag for a contract number and channel and returns nothing.
 */
package fr.lorveto.core.repository.card

import fr.lorveto.shared.network.exception.BnpNetworkException

interface CardOptionUpdater {
  @Throws(BnpNetworkException::class)
  fun updateCardOption(contractNumber: String, channel: String, enabled: Boolean)
}
