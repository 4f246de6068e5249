/*
 * Profile list state: it stays Loading until the mapped entries are ready.
 */
package fr.lorveto.profile.vous.infrastructure

sealed interface ProfileUiState {

    data class ProfileListUiState(
        val entries: List<ProfileDisplayModel>
    ) : ProfileUiState

    object Loading : ProfileUiState

}
