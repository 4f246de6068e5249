/*
 * Models the filter screen as loading, unavailable when no filter could be built, or ready with
 * resolved string resources and both filter lists.
 */
package fr.lorveto.demat.docsstmts.filter.presentation

sealed interface DocsStmtsFilterUiState {
    object Loading : DocsStmtsFilterUiState

    object Unavailable : DocsStmtsFilterUiState

    data class ReadyDocsStmtsFilterUiState(
        val universTitleStringRes: Int,
        val universAllSelectedOptionStringRes: Int,
        val universFilters: List<DocsStmtsFilterDisplayModel>,
        val accountNumberFilters: List<DocsStmtsFilterDisplayModel>,
    ) : DocsStmtsFilterUiState
}
