/*
 * Resolves order statuses to display text through string-array resources, one array per group of
 * statuses. The first entry of an array serves as the primary label and the second as the
 * secondary label, both lowercased in the device's default locale.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder

import android.content.res.Resources
import fr.lorveto.bourse.R
import fr.lorveto.bourse.transactionnel.portefeuille.orders.domain.OrderStatus
import java.util.Locale

class OrderStatusLabels(private val resources: Resources) {

    fun primaryLabel(status: OrderStatus): String = localizedLabel(status, index = 0)

    fun secondaryLabel(status: OrderStatus): String = localizedLabel(status, index = 1)

    /**
     * Executed and partially executed share one array, as do waiting-cancel and cancel, so each of
     * those pairs shows identical text.
     */
    private fun localizedLabel(status: OrderStatus, index: Int): String {
        val labels = resources.getStringArray(
            when (status) {
                OrderStatus.WAITING_EXECUTION -> R.array.orders_status_waiting
                OrderStatus.EXECUTED, OrderStatus.PARTIAL_EXECUTED -> R.array.orders_status_executed
                OrderStatus.WAITING_CANCEL, OrderStatus.CANCEL -> R.array.orders_status_cancelled
                OrderStatus.FALLEN -> R.array.orders_status_fallen
            },
        )
        // The secondary label needs every array to hold at least two entries, or this indexing
        // throws.
        return labels[index].lowercase(Locale.getDefault())
    }

    companion object
}
