/*
 * Mutable holder of a cancellation's reference and comment; both start as null.
 */
package fr.lorveto.bourse.transactionnel.order.cancel

class CancelOrderForm {
    var reference: String? = null
    var comment: String? = null
}
