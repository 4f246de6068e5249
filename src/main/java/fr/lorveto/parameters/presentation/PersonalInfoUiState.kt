/*
 * Personal-info section states: the seed, unavailable, or a resolved visibility flag.
 */
package fr.lorveto.parameters.presentation

sealed interface PersonalInfoUiState {
    object Unavailable : PersonalInfoUiState
    object Initial : PersonalInfoUiState
    data class PersonalInfoVisibilityUiState(val isVisible: Boolean) : PersonalInfoUiState
}
