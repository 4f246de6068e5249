/*
 * Holds a donut's summary: formatted total amount, operation count and a title resource id.
 */
package fr.lorveto.budget.android.common.account.infrastructure.donut

import fr.lorveto.comptes.android.common.OnlineReviewMarker

data class CategoryGroupTotalDisplayModel(
    val totalAmount: String,
    val operationsCount: Int,
    val totalTitle: Int
) : OnlineReviewMarker
