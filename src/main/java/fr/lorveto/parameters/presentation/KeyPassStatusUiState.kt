/*
 * KeyPass section state: Loading, Hidden, or Ready with a display model.
 */
package fr.lorveto.parameters.presentation

sealed interface KeyPassStatusUiState {
    object Loading : KeyPassStatusUiState
    object Hidden : KeyPassStatusUiState
    data class Ready(val displayModel: KeyPassDisplayModel) : KeyPassStatusUiState {
        /**
         * toString uses the interface name, not Ready, as its prefix.
         */
        override fun toString() = "KeyPassStatusUiState(displayModel=$displayModel)"
    }
}
