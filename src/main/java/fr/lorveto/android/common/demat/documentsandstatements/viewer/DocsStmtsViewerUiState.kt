/*
 * Three states the document viewer screen can show: loading, a document title with its file, or
 * empty.
 */
package fr.lorveto.android.common.demat.documentsandstatements.viewer

import fr.lorveto.core.entity.file.FileReference

sealed interface DocsStmtsViewerUiState {

    object Loading : DocsStmtsViewerUiState

    data class DisplayDocsStmtsViewerUiState(
        val documentTitle: String,
        val fileReference: FileReference,
    ) : DocsStmtsViewerUiState

    object Empty : DocsStmtsViewerUiState
}
