/*
 * Carries what a donut card legend needs and is built by CardLegendDonutMapper.buildCardLegend.
 * title holds whatever int getAmountColor returns. data defaults to null, and isDisabled stays at
 * its false default there.
 */
package fr.lorveto.budget.android.common.account.infrastructure.donut

import fr.lorveto.budget.budget.BudgetType
import fr.lorveto.comptes.android.common.OnlineReviewMarker

data class CardLegendDonutDisplayModel(
    val accountId:                  String,
    val fromDate:                   String,
    val title:                      Int,
    val data:                       OnlineReviewMarker? = null,
    val shouldShowEmpty:            Boolean,
    val operationType:              BudgetType,
    val isDisabled:                 Boolean = false,
    val isAutoCategorizationEnabled: Boolean,
)
