/*
 * A subcategory reduced to the id and title kept for display.
 */
package fr.lorveto.assistance.infrastructure

data class AssistanceSubCategoriesDisplayModel(
    val id: Int,
    val title: String
)
