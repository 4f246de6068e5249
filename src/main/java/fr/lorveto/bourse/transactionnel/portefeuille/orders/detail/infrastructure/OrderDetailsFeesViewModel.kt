/*
 * Fees section content: estimated and total fee rows, preformatted total strings, and a flag
 * saying whether the order can be cancelled.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure

data class OrderDetailsFeesViewModel(val estimatedFees: List<FeesViewModel>,
                                     val totalFees: List<FeesViewModel>,
                                     val feesTotalAmount: String,
                                     val totalNetAmount: String,
                                     val cancellableOrder: Boolean) {
}
