/*
 * Requests a dynamic cryptogram for a typeGacsi value and answers with its fee and id.
 */
package fr.lorveto.core.repository.card.upgrade

import fr.lorveto.shared.network.exception.BnpNetworkException

interface CardUpgradeCryptogramRepository {
  @Throws(BnpNetworkException::class)
  fun requestDynamicCryptogram(typeGacsi: String): CardUpgradeDynamicCryptogramResponse
}
