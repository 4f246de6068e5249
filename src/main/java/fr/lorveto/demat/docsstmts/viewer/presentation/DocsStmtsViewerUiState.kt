/*
 * The viewer screen has three states: loading, failure, or success carrying the file reference and
 * the title to display.
 */
package fr.lorveto.demat.docsstmts.viewer.presentation

import fr.lorveto.core.entity.file.FileReference

sealed interface DocsStmtsViewerUiState {
    object Loading : DocsStmtsViewerUiState

    object Failure : DocsStmtsViewerUiState

    data class SuccessDocsStmtsViewerUiState(
        val fileReference: FileReference,
        val documentTitle: String,
    ) : DocsStmtsViewerUiState
}
