/*
 * Single no-argument getter for CheckbookOrderInitInfo, so any scoping comes from the
 * implementation, and BnpNetworkException is declared on failure.
 */
package fr.lorveto.core.repository.checkbooks

import fr.lorveto.core.entity.checkbooks.order.CheckbookOrderInitInfo
import fr.lorveto.shared.network.exception.BnpNetworkException

interface CheckbookOrderRepository {
  /** User's checkbooks order initial information */
  @Throws(BnpNetworkException::class)
  fun getOrder(): CheckbookOrderInitInfo
}
