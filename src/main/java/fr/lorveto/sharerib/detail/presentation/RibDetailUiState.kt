/*
 * Screen states for RIB detail: Loading first, then Empty or a display model.
 */
package fr.lorveto.sharerib.detail.presentation

sealed interface RibDetailUiState {
    object Loading : RibDetailUiState
    object Empty : RibDetailUiState
    data class RibDetailSuccessUiState(val displayModel: RibDisplayModel) : RibDetailUiState
}
