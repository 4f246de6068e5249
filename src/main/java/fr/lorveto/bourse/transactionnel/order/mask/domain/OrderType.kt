/*
 * Holds one order type choice; selected is mutable, unlike defaultOrderType.
 */
package fr.lorveto.bourse.transactionnel.order.mask.domain

data class OrderType(
        val orderType: String,
        val orderTypeLabel: String,
        val defaultOrderType: Boolean,
        var selected: Boolean
)
