/*
 * Collects the viewer view model's state and derives both the top bar and the body from it. Only
 * the success state sets a title and a share icon whose click passes its file reference out. Any
 * other state shows an empty title, no icon and a no-op click. The body shows a spinner while
 * loading and an error dialog on failure. In the success state it shows the PDF, and a rendering
 * error calls back into the view model, which recomposes the screen into the failure dialog.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.refacto.viewer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import fr.lorveto.compose.legacyui.composable.PdfViewer
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.demat.docsstmts.viewer.presentation.DocsStmtsViewerUiState
import fr.lorveto.demat.docsstmts.viewer.presentation.DocsStmtsViewerViewModel

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

@Composable
fun DocsStmtsViewerScreen(
    viewModel: DocsStmtsViewerViewModel,
    onBackClicked: () -> Unit,
    onShareClicked: (file: FileReference) -> Unit,
) {
    // collectAsState recomposes this function each time the view model emits a new state.
    val screenState = viewModel.state.collectAsState()

    // These vals have no initial value, so each branch of the when below must assign every one of
    // them exactly once.
    val title: String
    val iconButton: Painter?
    val callbackPerformIconButton: () -> Unit
    // Binding currentState smart-casts it, which gives access to documentTitle and fileReference.
    when (val currentState = screenState.value) {
        is DocsStmtsViewerUiState.SuccessDocsStmtsViewerUiState -> {
            title = currentState.documentTitle
            iconButton = painterResource(id = R.drawable.ic_docs_stmts_viewer_share)
            callbackPerformIconButton = { onShareClicked(currentState.fileReference) }
        }
        else -> {
            // This branch covers loading and failure, so the share action only exists once a file
            // reference is available.
            title = ""
            iconButton = null
            callbackPerformIconButton = {}
        }
    }

    ScreenContent(
        title = title,
        navigationItem = NavigationItem.BackButton,
        onNavigationClick = onBackClicked,
        actionIcon = iconButton,
        actionIconDescription = stringResource(id = R.string.docs_stmts_viewer_share_accessibility),
        onActionIconClick = callbackPerformIconButton
    ) {

        when (val uiState = screenState.value) {
            DocsStmtsViewerUiState.Loading -> MCCircularProgressIndicator()
            // Confirming the dialog calls the same back callback as the navigation button, which
            // in the activity goes to the back-press dispatcher.
            DocsStmtsViewerUiState.Failure -> MCCommonGeneralErrorDialog(
                onConfirm = { onBackClicked() }
            )
            // A file the viewer cannot render turns the screen into the failure state.
            is DocsStmtsViewerUiState.SuccessDocsStmtsViewerUiState -> PdfViewer(
                modifier = Modifier.fillMaxWidth(),
                file = uiState.fileReference.file,
                onError = viewModel::showFailure
            )
        }
    }
}
