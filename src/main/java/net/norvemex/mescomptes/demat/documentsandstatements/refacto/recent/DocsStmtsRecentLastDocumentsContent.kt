/*
 * Shows the "last documents" section: a fixed title and subtitle header, then a body picked from
 * the current LastDocumentsUiState. Loading shows a spinner, the ready state lists documents
 * grouped by month, the empty state shows a message and the error state shows a general error
 * component. Tapping a listed document opens the viewer for it and then calls the tracking
 * callback.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.refacto.recent

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.demat.docsstmts.recent.lastdocuments.presentation.LastDocumentsUiState
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.DocsStmtsDocumentListEmptyContent
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.DocsStmtsDocumentListReadyContent
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.viewer.DocsStmtsNewViewerActivity

@Composable
internal fun DocsStmtsRecentLastDocumentsContent(
    modifier: Modifier = Modifier,
    lastDocumentsUiState: LastDocumentsUiState,
    trackDocumentClicked: () -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        // Context is read here during composition because the click lambda below runs outside
        // composition, where LocalContext cannot be read.
        val context = LocalContext.current
        DocsStmtsSectionHeaderTitle(
            title = stringResource(id = R.string.docs_stmts_recent_last_documents_title),
            subtitle = stringResource(id = R.string.docs_stmts_recent_last_documents_subtitle),
        )

        // The header is drawn before this branch, so it stays visible whatever the state.
        when (lastDocumentsUiState) {
            is LastDocumentsUiState.Loading -> {
                MCCircularProgressIndicator()
            }

            is LastDocumentsUiState.ReadyLastDocumentsUiState -> {
                // The clicked document's id, category and year are passed to the viewer's intent
                // factory.
                DocsStmtsDocumentListReadyContent(documentListByMonth = lastDocumentsUiState.lastDocumentsByMonth) { documentClicked ->
                    context.startActivity(
                        DocsStmtsNewViewerActivity.createIntent(
                            context = context,
                            idDoc = documentClicked.idDoc,
                            categoryDoc = documentClicked.category,
                            yearDoc = documentClicked.year
                        )
                    )
                    // Tracking runs after startActivity, so it is skipped if launching the viewer
                    // throws.
                    trackDocumentClicked()
                }
            }

            is LastDocumentsUiState.Empty -> {
                DocsStmtsDocumentListEmptyContent(
                    emptyMessageRes = R.string.docs_stmts_recent_empty_msg,
                )
            }

            is LastDocumentsUiState.Error -> {
                MCCommonGeneralErrorDialog()
            }
        }
    }
}
