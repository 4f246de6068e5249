/*
 * Filter screen state: Loading until filters are built, then Ready carrying the display model.
 */
package fr.lorveto.android.common.demat.documentsandstatements.statement.filter

sealed class StatementFilterUiState {

    object Loading : StatementFilterUiState()
    data class ReadyDocsStmtsStatementFilterUiState(val filterDisplayModel: DocsStmtsFilterDisplayModel) : StatementFilterUiState()
}
