/*
 * Sealed set of client profile screen states: Loading, Empty with nothing to show, and Loaded
 * holding its display model.
 */
package fr.lorveto.lifeinsurance.infrastructure

sealed class ClientProfileUiState {
    object Loading : ClientProfileUiState()

    object Empty : ClientProfileUiState()

    data class Loaded(val clientProfileViewDisplay: ClientProfileDisplayModel) : ClientProfileUiState() {
        override fun toString() = "ClientProfileUiState(clientProfileViewDisplay=$clientProfileViewDisplay)"
    }
}
