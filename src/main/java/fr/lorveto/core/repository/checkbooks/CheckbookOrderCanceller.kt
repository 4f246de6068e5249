/*
 * Cancels an order with no arguments, and failure is declared as CheckbookServiceException.
 */
package fr.lorveto.core.repository.checkbooks

interface CheckbookOrderCanceller {

  @Throws(CheckbookServiceException::class)
  fun cancelOrder()

}
