/*
 * Screen states for the last-documents list: Loading, Ready with documents grouped by month, Empty
 * when none exist, and Error when fetching fails.
 */
package fr.lorveto.demat.docsstmts.recent.lastdocuments.presentation

import fr.lorveto.demat.docsstmts.documentlist.common.presentation.DocsStmtsDocumentListByMonthDisplayModel

sealed interface LastDocumentsUiState {
    object Loading : LastDocumentsUiState

    data class ReadyLastDocumentsUiState(
        val lastDocumentsByMonth: List<DocsStmtsDocumentListByMonthDisplayModel>,
    ) : LastDocumentsUiState

    object Empty : LastDocumentsUiState

    object Error : LastDocumentsUiState
}
