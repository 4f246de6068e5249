package fr.lorveto.budget.android.common.account.infrastructure.donut

import fr.lorveto.comptes.android.common.OnlineReviewMarker

/**
 * selectedCategoryPosition indexes donutItemDisplayModelList. The mapper sets it to -1.
 */
data class DonutCategoryGroupDisplayModel(
    val donutItemDisplayModelList: List<CategoryGroupDisplayModel>,
    val totalDisplayModel: CategoryGroupTotalDisplayModel,
    val selectedCategoryPosition: Int
) : OnlineReviewMarker
