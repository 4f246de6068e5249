/*
 * Holds an order book's bid and ask entries as two lists.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

data class OrderBook(val bids: List<OrderBookDetail>, val asks: List<OrderBookDetail>)
