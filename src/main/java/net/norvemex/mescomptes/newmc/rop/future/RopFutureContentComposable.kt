/*
 * Renders the future-operations tab from a FutureState. The Items state becomes a lazy,
 * horizontally centred column that starts with the chip and balance header and continues with the
 * rows that ropFutureListComposable adds. The NoOperations state becomes a full-screen, centred
 * empty-state illustration that shows the state's description. The chip callback passed in goes
 * only to the header, so filter taps reach the caller through it.
 */
package net.norvemex.mescomptes.newmc.rop.future

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.emptystate.EmptyStateComponent
import fr.lorveto.designsystem.components.emptystate.EmptyStateData
import fr.lorveto.designsystem.components.emptystate.EmptyStateIllustration
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.rop.future.OperationType
import fr.lorveto.rop.future.FutureItem
import fr.lorveto.rop.future.FutureState
import fr.lorveto.rop.future.header.RopFutureHeaderDisplayModel
import net.norvemex.mescomptes.R

@Composable
fun ropFutureContentScreen(contentUiState: FutureState, headerDisplayModel: RopFutureHeaderDisplayModel, onClick: (OperationType) -> Unit) {
    // Any FutureState other than Items or NoOperations falls into the empty else branch, so the
    // screen draws nothing in that state.
    when (contentUiState) {
        is FutureState.Items -> {
            Operations(header = headerDisplayModel, items = contentUiState.items, onClick = onClick)
        }
        is FutureState.NoOperations -> {
            NoOperation(contentUiState.description)
        }
        else -> {}
    }
}

@Composable
private fun Operations(header: RopFutureHeaderDisplayModel, items: List<FutureItem>, onClick: (OperationType) -> Unit) = LazyColumn(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
    // The header sits in a single lazy item ahead of the rows, so it scrolls with the list rather
    // than staying fixed above it.
    item {
        Header(header, onClick)
    }
    ropFutureListComposable(items) { }
}

@Composable
private fun NoOperation(text: String) = Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    EmptyStateComponent.Primary(
        modifier = Modifier.padding(
            horizontal = GYTheme.spacing.horizontalMargin.dp
        ), data = EmptyStateData(
            illustration = EmptyStateIllustration.Big(R.drawable.ic_rop_future_operations_empty_state),
            body = text
        )
    )
}
