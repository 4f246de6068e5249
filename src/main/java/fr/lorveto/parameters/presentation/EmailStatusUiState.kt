/*
 * Email section state: Loading, Hidden, or Ready with a display model.
 */
package fr.lorveto.parameters.presentation

sealed interface EmailStatusUiState {
    object Loading : EmailStatusUiState
    object Hidden : EmailStatusUiState
    data class Ready(val displayModel: EmailAddressDisplayModel) : EmailStatusUiState {
        /**
         * toString prints the interface name instead of Ready.
         */
        override fun toString() = "EmailStatusUiState(displayModel=$displayModel)"
    }
}
