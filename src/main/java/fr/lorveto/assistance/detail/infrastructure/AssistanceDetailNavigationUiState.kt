/*
 * Lists, as a sealed interface, every state of the detail screen's navigation. A `when` over it
 * must cover the call sheet for one channel, the multi-choice sheet, nothing shown, and loading.
 */
package fr.lorveto.assistance.detail.infrastructure

/**
 * Bottom sheet states for the detail screen, plus empty and loading.
 */
sealed interface AssistanceDetailNavigationUiState {
    data class CallBottomSheetUiState(val assistanceChannelDisplayModel: AssistanceChannelDisplayModel) : AssistanceDetailNavigationUiState
    data class MultiChoiceAssistanceDetailBottomSheetUiState(
        val displayModel: AssistanceDetailMultiChoiceBottomSheetDisplayModel,
    ) : AssistanceDetailNavigationUiState

    /**
     * These are objects because they carry no data, so each state has a single instance.
     */
    object EmptyAssistanceDetailUiState : AssistanceDetailNavigationUiState
    object LoadingAssistanceDetailUiState : AssistanceDetailNavigationUiState
}
