/*
 * Wraps an order summary view as a read-only property.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary

import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.OrderSummaryView

class SummaryViewHolder(val view: OrderSummaryView)
