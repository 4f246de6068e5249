/*
 * Wraps an order status label in one of two formatted string resources, picking the waiting
 * variant only for an exact match on the awaiting-execution label.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder

import android.content.res.Resources
import fr.lorveto.bourse.R

class OrderStatusLabelFormatter(
    private val resources: Resources
) {

    companion object {
        private const val WAITING_CASE = "Attente d'exécution"
    }

    fun formatStatusLabel(orderStatusLabel: String): String {
        // Both resources receive the raw label as their format argument.
        return when (orderStatusLabel) {
            WAITING_CASE -> {
                resources.getString(R.string.order_detail_status_waiting_label, orderStatusLabel)
            }
            else -> {
                resources.getString(R.string.order_detail_status_label, orderStatusLabel)
            }
        }
    }
}
