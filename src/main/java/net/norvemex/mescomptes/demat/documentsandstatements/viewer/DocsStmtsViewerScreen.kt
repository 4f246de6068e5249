/*
 * Renders the document viewer from the view model's uiState. Loading shows a progress indicator.
 * Empty shows an error dialog that navigates back when dismissed. Display shows the PDF and
 * supplies the title and share icon. Outside Display, the title is empty and no share icon is
 * shown.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.viewer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fr.lorveto.android.common.demat.documentsandstatements.viewer.DocsStmtsViewerUiState
import fr.lorveto.android.common.demat.documentsandstatements.viewer.DocsStmtsViewerViewModel
import fr.lorveto.compose.legacyui.composable.PdfViewer
import fr.lorveto.compose.legacyui.composable.dialog.showGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.core.entity.file.FileReference
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

@Composable
fun DocsStmtsViewerStatefulScreen(
    viewModel: DocsStmtsViewerViewModel,
    onBackClicked: () -> Unit,
    onShareClicked: (FileReference) -> Unit
) {
    // Each new state emitted by the view model triggers recomposition of this screen.
    val uiState by viewModel.uiState.collectAsState()

    ScreenContent(
        title = if (uiState is DocsStmtsViewerUiState.Display) (uiState as DocsStmtsViewerUiState.Display).documentTitle else "",
        navigationItem = NavigationItem.BackButton,
        goBackTo = onBackClicked,
        trailingIcon = if (uiState is DocsStmtsViewerUiState.Display) painterResource(R.drawable.ic_share) else null,
        trailingDescription = stringResource(R.string.docs_stmts_viewer_share_accessibility),
        onIconClicked = {
            if (uiState is DocsStmtsViewerUiState.Display) {
                onShareClicked((uiState as DocsStmtsViewerUiState.Display).fileReference)
            }
        }
    ) {

        when (uiState) {
            DocsStmtsViewerUiState.Loading -> MCCircularProgressIndicator()
            DocsStmtsViewerUiState.Empty -> {
                showGeneralErrorDialog(onErrorDialogDimissed = onBackClicked)
            }
            is DocsStmtsViewerUiState.Display -> {
                PdfViewer(
                    modifier = Modifier
                        .fillMaxWidth(),
                    file = (uiState as DocsStmtsViewerUiState.Display).fileReference.file,
                    isOffline = false,
                    onErrorDialogDismissed = viewModel::onImpossibleToRenderDocument
                )
            }
        }
    }
}
