/*
 * Models the contact screen as loading, empty, or filled; only the filled state carries a contact
 * display model.
 */
package fr.lorveto.assistance.detail.infrastructure

sealed interface AssistanceContactUiState {
    object LoadingAssistanceContactUiState : AssistanceContactUiState
    data class FilledAssistanceContactUiState(
        val displayModel: AssistanceContactDisplayModel,
    ) : AssistanceContactUiState
    object EmptyAssistanceContactUiState : AssistanceContactUiState
}
