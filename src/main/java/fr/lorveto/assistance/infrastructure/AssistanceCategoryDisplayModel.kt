/*
 * One category ready for display: its title, full icon URL and mapped subcategories.
 */
package fr.lorveto.assistance.infrastructure

data class AssistanceCategoryDisplayModel(
    val title: String,
    val icon: String,
    val subcategories: List<AssistanceSubCategoriesDisplayModel>
)
