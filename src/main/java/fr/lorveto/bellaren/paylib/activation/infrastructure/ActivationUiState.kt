package fr.lorveto.bellaren.paylib.activation.infrastructure

/**
 * A sealed interface representing the various UI states of the activation process.
 */
sealed interface ActivationUiState {
    /**
     * Loading is set by PaylibViewModel.load before its coroutine resolves the domain state.
     */
    object Loading : ActivationUiState
    object ActivationCompleted : ActivationUiState
    object ActivationValidated : ActivationUiState
    object None : ActivationUiState
    /**
     * reset returns the flow to this value as well.
     */
    object Initial : ActivationUiState // State before the first load

    object TermsRequired : ActivationUiState
    data class KeyPassUiState(val isKeyPassRewriteEnabled: Boolean) : ActivationUiState

    object DeviceNotSupported : ActivationUiState

    // Error state carrying the string resource id of its message
    data class SpecificErrorUiState(val messageId: Int) : ActivationUiState
}
