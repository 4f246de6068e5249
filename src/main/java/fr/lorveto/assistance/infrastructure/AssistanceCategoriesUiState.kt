/*
 * States of the category screen: Loading until a load finishes, Empty when nothing was loaded,
 * otherwise the filled display model.
 */
package fr.lorveto.assistance.infrastructure

sealed interface AssistanceCategoriesUiState {
    object Loading : AssistanceCategoriesUiState
    object Empty : AssistanceCategoriesUiState
    data class FilledAssistanceCategoriesUiState(
        val assistanceCategoriesDisplayModel: AssistanceCategoriesDisplayModel
    ) : AssistanceCategoriesUiState
}
