/*
 * Mutable input for an order mask, holding the security code, order side and an optional note.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import fr.lorveto.bourse.transactionnel.order.mask.domain.OrderSide

class OrderMaskInput {
  lateinit var securityCode: String
  lateinit var orderDirection: OrderSide
  var note: String? = null
}
