/*
 * Phone section states; none of them carries a display model.
 */
package fr.lorveto.parameters.presentation

sealed interface PhoneStatusUiState {
    object Idle : PhoneStatusUiState
    object Loading : PhoneStatusUiState
    object Empty : PhoneStatusUiState
    object Error : PhoneStatusUiState
}
