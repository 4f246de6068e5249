/*
 * Postal activation header states; the internal constructor keeps ready-state creation inside this
 * module.
 */
package fr.lorveto.anr.presentation.activation

sealed interface PostalActivationUiState {
    object Loading : PostalActivationUiState
    data class PostalActivationPhoneNumberInfoReadyUiState internal constructor(
        val phoneNumber: String
    ) : PostalActivationUiState

    object Failed : PostalActivationUiState
}
