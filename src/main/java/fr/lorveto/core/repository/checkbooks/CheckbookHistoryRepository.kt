/*
 * Exposes one no-argument getter, so whose history it returns rests on the implementation's own
 * state.
 */
package fr.lorveto.core.repository.checkbooks

import fr.lorveto.core.entity.checkbooks.history.CheckbookOrder
import fr.lorveto.shared.network.exception.BnpNetworkException

interface CheckbookHistoryRepository {

  /**
   * A list of already ordered checkbooks
   */
  @Throws(BnpNetworkException::class)
  fun getHistory(): List<CheckbookOrder>
}
