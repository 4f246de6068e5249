/*
 * Represents one donut category row. listSize and forcedColor default to 0 and false, and
 * toCategoryDisplayModels leaves them at those defaults.
 */
package fr.lorveto.budget.android.common.account.infrastructure.donut

import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation
import fr.lorveto.comptes.android.common.OnlineReviewMarker

data class CategoryGroupDisplayModel(
    val percentageValue: Double,
    val percentage:      String,
    val amount:          String,
    val count:           Int,
    val category:        AccountOperation,
    val listSize:        Int     = 0,
    val forcedColor:     Boolean = false
) : OnlineReviewMarker
