/*
 * Holds the display-ready categories together with whether the under-age warning should be shown.
 */
package fr.lorveto.assistance.infrastructure

data class AssistanceCategoriesDisplayModel(
    val categories: List<AssistanceCategoryDisplayModel>,
    val shouldDisplayUnderAgeWarning: Boolean
)
