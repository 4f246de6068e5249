/*
 * Models the detail screen as loading, empty, or filled with the subcategory and actions models
 * that the mapper's mapSubCategory and mapActions build.
 */
package fr.lorveto.assistance.detail.infrastructure

sealed interface AssistanceDetailUiState {
    object Loading : AssistanceDetailUiState
    object Empty : AssistanceDetailUiState
    data class FilledAssistanceDetailUiState(
        val subCategoryDisplayModel: AssistanceDetailSubCategoryDisplayModel,
        val actionsDisplayModel: AssistanceDetailActionsDisplayModel,
    ) : AssistanceDetailUiState
}
