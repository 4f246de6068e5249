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
    val screenState = viewModel.state.collectAsState()

    val title: String
    val iconButton: Painter?
    val callbackPerformIconButton: () -> Unit
    // Only a successful load has a title and a file to share; other states show an empty title and
    // no share icon, with a no-op callback.
    when (val currentState = screenState.value) {
        is DocsStmtsViewerUiState.Success -> {
            title = currentState.documentTitle
            iconButton = painterResource(id = R.drawable.ic_share)
            // The lambda captures the file reference of this Success state, so sharing always uses
            // the document currently shown.
            callbackPerformIconButton = { onShareClicked(currentState.fileReference) }
        }
        else -> {
            title = ""
            iconButton = null
            callbackPerformIconButton = {}
        }
    }

    ScreenContent(
        topBarLabel = title,
        topBarNavigationItem = NavigationItem.BackButton,
        onNavigationItemClick = onBackClicked,
        iconButton = iconButton,
        contentDescriptionIconButton = stringResource(id = R.string.docs_stmts_viewer_share_accessibility),
        callbackPerformIconButton = callbackPerformIconButton
    ) {

        // The state is read again here because this content lambda is a separate composable scope
        // from the top bar setup.
        when (val uiState = screenState.value) {
            DocsStmtsViewerUiState.Loading -> MCCircularProgressIndicator()
            // Closing the error dialog goes back, so a failed load never leaves the user on an
            // empty screen.
            DocsStmtsViewerUiState.Failure -> MCCommonGeneralErrorDialog.showGeneralErrorDialog {
                onBackClicked()
            }
            is DocsStmtsViewerUiState.Success -> PdfViewer(
                modifier = Modifier.fillMaxWidth(),
                file = uiState.fileReference.file,
                isZoomable = false,
                performWebClient = viewModel::onImpossibleToRenderDocument
            )
        }
    }
}
