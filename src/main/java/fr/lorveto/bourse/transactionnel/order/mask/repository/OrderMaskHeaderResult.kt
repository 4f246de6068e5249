/*
 * Outcome of a header fetch: the mapped header, or a failure with no details.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

sealed class OrderMaskHeaderResult {
    data class Success(
        val orderMaskHeader: OrderMaskHeader
    ) : OrderMaskHeaderResult()

    object Failure : OrderMaskHeaderResult()
}
