/*
 * One display row of fees; percent may be null and visibility defaults to View.VISIBLE.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure

import android.view.View

data class FeesViewModel(
        val label: String,
        val amount: String,
        val percent: String?,
        val visibility: Int = View.VISIBLE
)
