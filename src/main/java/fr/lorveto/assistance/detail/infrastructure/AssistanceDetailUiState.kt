package fr.lorveto.assistance.detail.infrastructure

/**
 * Bottom sheet states for the detail screen, plus empty and loading.
 */
sealed interface AssistanceDetailUiState {
    data class CallBottomSheetUiState(val assistanceChannelDisplayModel: AssistanceChannelDisplayModel) : AssistanceDetailUiState
    data class MultiChoiceAssistanceDetailBottomSheetUiState(
        val displayModel: AssistanceDetailMultiChoiceBottomSheetDisplayModel,
    ) : AssistanceDetailUiState

    object EmptyAssistanceDetailUiState : AssistanceDetailUiState
    object LoadingAssistanceDetailUiState : AssistanceDetailUiState
}
