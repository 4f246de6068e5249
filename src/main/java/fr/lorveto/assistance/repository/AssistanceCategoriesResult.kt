/*
 * Loading outcome: a detail-free Failure singleton, or Success holding the mapped assistance
 * categories.
 */
package fr.lorveto.assistance.repository

import fr.lorveto.assistance.domain.AssistanceCategories

sealed class AssistanceCategoriesResult {
    object Failure: AssistanceCategoriesResult()
    data class Success(val assistanceCategories: AssistanceCategories): AssistanceCategoriesResult()
}
