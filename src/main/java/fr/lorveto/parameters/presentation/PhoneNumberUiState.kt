/*
 * Phone-number entry states: loading, no number, or a mapped display model.
 */
package fr.lorveto.parameters.presentation

sealed interface PhoneNumberUiState {
    object NoPhoneNumber : PhoneNumberUiState
    object Loading : PhoneNumberUiState
    data class PhoneNumberStatusUiState(val displayModel: PhoneNumberDisplayModel) : PhoneNumberUiState
}
