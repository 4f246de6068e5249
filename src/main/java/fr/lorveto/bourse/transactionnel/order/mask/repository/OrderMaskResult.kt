/*
 * Result of loading an order mask: either Success wrapping an order mask state, or Failure.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import fr.lorveto.bourse.transactionnel.order.mask.domain.OrderMaskState

sealed class OrderMaskResult {
    data class Success<T : OrderMaskState>(val orderTypeEntity: T) : OrderMaskResult()
    object Failure : OrderMaskResult()
}
