/*
 * States the filter button can take. Only the visible state carries data: the active filter count,
 * plus the category and year it was built for.
 */
package fr.lorveto.demat.docsstmts.documentlist.common.presentation

import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import org.threeten.bp.Year

sealed interface FilterButtonUiState {
    object Loading : FilterButtonUiState
    data class VisibleFilterButtonUiState(
        val numberOfActiveFilters: Int,
        val category: DocumentCategory,
        val year: Year?,
    ) : FilterButtonUiState

    object Hidden : FilterButtonUiState
}
