/*
 * Drives a modal bottom sheet from the navigation UI state: the loading state hides the sheet and
 * every other state shows it.
 */
package net.norvemex.mescomptes.assistance.detail

import androidx.compose.material.ModalBottomSheetState
import fr.lorveto.assistance.detail.infrastructure.AssistanceDetailNavigationUiState

/**
 * Based on [AssistanceDetailUiState], updates the bottom sheet state.
 */
internal suspend fun BottomSheetEffect(
    state: AssistanceDetailNavigationUiState,
    sheetState: ModalBottomSheetState
) {
    when (state) {
        // Both calls suspend, so this must run inside a coroutine.
        AssistanceDetailNavigationUiState.LoadingAssistanceDetailUiState -> sheetState.hide()
        else -> sheetState.show()
    }
}
