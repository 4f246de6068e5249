/*
 * Fetches a tip detail by id, signalling failure by throwing BnpNetworkException for the
 * interactor to catch.
 */
package fr.lorveto.tipsection.detail.interactor

import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.tipsection.detail.domain.TipDetail

interface TipDetailRepository {
  @Throws(BnpNetworkException::class)
  fun getTipDetail(tipId: Int): TipDetail
}
