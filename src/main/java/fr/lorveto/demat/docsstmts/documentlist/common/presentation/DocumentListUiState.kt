/*
 * Models the document list screen's states: initial, loading, ready with month-grouped rows, or
 * empty with a message resource.
 */
package fr.lorveto.demat.docsstmts.documentlist.common.presentation

import androidx.annotation.StringRes

sealed interface DocumentListUiState {

    object InitialUiState : DocumentListUiState

    object LoadingUiState : DocumentListUiState

    data class ReadyDocumentListUiState(
        val documentListByMonth: List<DocsStmtsDocumentListByMonthDisplayModel>
    ) : DocumentListUiState

    /**
     * emptyMessageRes is a string resource id, not displayable text.
     */
    data class EmptyDocumentListUiState(
        @StringRes val emptyMessageRes: Int
    ) : DocumentListUiState
}
