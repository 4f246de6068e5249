/*
 * Builds the recent tab of the documents and statements area. The stateful screen gets two view
 * models from the component, collects their state flows and starts the last-documents load. It
 * then passes plain state and callbacks to a stateless content composable. That content stacks the
 * required-actions section above the last-documents section in one scrolling column, and a shared
 * header renders a section title with an optional subtitle.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.refacto.recent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.theme.LegacyTypography
import fr.lorveto.demat.docsstmts.recent.lastdocuments.presentation.LastDocumentsUiState
import fr.lorveto.demat.docsstmts.recent.lastdocuments.presentation.LastDocumentsViewModel
import fr.lorveto.demat.docsstmts.recent.requiredactions.presentation.RequiredActionClickUiState
import fr.lorveto.demat.docsstmts.recent.requiredactions.presentation.RequiredActionsUiState
import fr.lorveto.demat.docsstmts.recent.requiredactions.presentation.RequiredActionsViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.DocsStmtsComponent

@Composable
fun DocsStmtsRecentScreen(
    modifier: Modifier = Modifier, component: DocsStmtsComponent
) {
    // The view models are supplied by the component instead of being constructed by the provider
    val requiredActionsViewModel: RequiredActionsViewModel = viewModel(factory = object : ViewModelProvider.Factory {
        // The factory ignores modelClass and casts the component's presenter, so a presenter of
        // the wrong type fails with a ClassCastException at the typed assignment. viewModel() only
        // calls the factory when its store holds no instance of that class yet.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return component.getRequiredActionsPresenter() as T
        }
    })

    // Two separate flows are collected: the section's list state and the outcome of the latest
    // action click.
    val requiredActionsUiState by requiredActionsViewModel.uiState.collectAsState()
    val requiredActionClickUiState by requiredActionsViewModel.actionState.collectAsState()

    val lastDocumentsViewModel: LastDocumentsViewModel = viewModel(factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return component.getLastDocumentsPresenter() as T
        }
    })

    // The Unit key runs the load once per entry into composition, not on recomposition. If the
    // screen leaves and re-enters composition while the view model survives, loadLastDocuments is
    // called again.
    LaunchedEffect(key1 = Unit) {
        lastDocumentsViewModel.loadLastDocuments()
    }

    val lastDocumentsUiState by lastDocumentsViewModel.uiState.collectAsState()

    // The content gets only values and lambdas, so it has no view model reference. Tracking is
    // sent with fixed page names whenever the documents section reports a document click.
    DocsStmtsRecentScreenContent(
        modifier = modifier,
        requiredActionsUiState = requiredActionsUiState,
        onRequiredActionClick = { url -> requiredActionsViewModel.openRequiredAction(url) },
        requiredActionClickUiState = requiredActionClickUiState,
        onResetRequiredActionClick = { requiredActionsViewModel.resetActionState() },
        lastDocumentsUiState = lastDocumentsUiState,
        onTrackDocumentsScreen = {
            lastDocumentsViewModel.trackScreen(
                "Documents et releves", "Documents et releves/recent/document"
            )
        })
}

@Composable
fun DocsStmtsRecentScreenContent(
    modifier: Modifier = Modifier,
    requiredActionsUiState: RequiredActionsUiState,
    onRequiredActionClick: (url: String) -> Unit,
    requiredActionClickUiState: RequiredActionClickUiState,
    onResetRequiredActionClick: () -> Unit,
    lastDocumentsUiState: LastDocumentsUiState,
    onTrackDocumentsScreen: () -> Unit
) {
    // verticalScroll gives children unbounded height, so a child that is itself a vertically
    // scrolling lazy list would fail to measure inside this column.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // The order of these two calls sets the on-screen order: required actions first, then last
        // documents.
        DocsStmtsRecentRequiredActionsContent(
            requiredActionsUiState = requiredActionsUiState,
            onRequiredActionClicked = onRequiredActionClick,
            requiredActionsClickUiState = requiredActionClickUiState,
            resetClickUiStateAfterRedirection = onResetRequiredActionClick
        )

        DocsStmtsRecentLastDocumentsContent(
            lastDocumentsUiState = lastDocumentsUiState, trackDocumentClicked = onTrackDocumentsScreen
        )
    }
}

@Composable
fun DocsStmtsSectionHeaderTitle(
    modifier: Modifier = Modifier, title: String, subtitle: String? = null
) {
    // Fixed padding of 16dp at the sides, 24dp above and 16dp below spaces each section from the
    // previous one.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp
            )
    ) {
        Text(
            text = title, color = colorResource(id = R.color.mineShaft), style = LegacyTextStyles.sectionTitleStyle
        )
        // With a null subtitle both the 4dp spacer and the second text are skipped, so the header
        // is only the title plus padding.
        subtitle?.let { subtitleText ->
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = subtitleText,
                color = colorResource(id = R.color.doveGray),
                style = LegacyTypography.body
            )
        }
    }
}
