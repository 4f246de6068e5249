/*
 * Holds the display-ready strings and the order side for the confirmation screen.
 */
package fr.lorveto.bourse.transactionnel.order.confirm.infrastructure

import fr.lorveto.bourse.transactionnel.order.mask.domain.OrderSide

data class OrderConfirmViewModel(val title: String, val date: String, val reference: String, val orderType: OrderSide)
