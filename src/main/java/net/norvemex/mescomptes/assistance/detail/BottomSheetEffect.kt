package net.norvemex.mescomptes.assistance.detail

import androidx.compose.material.o1
import fr.lorveto.assistance.detail.infrastructure.AssistanceDetailUiState

/**
 * Based on [AssistanceDetailUiState], updates the bottom sheet state.
 */
internal suspend fun BottomSheetEffect(
    state: AssistanceDetailUiState,
    sheetState: o1
) {
    // Only the loading state calls M on the sheet; every other state calls P.
    when (state) {
        AssistanceDetailUiState.LoadingAssistanceDetailUiState -> sheetState.M()
        else -> sheetState.P()
    }
}
