/*
 * Header states for the email activation screen; the ready case holds the number and email.
 */
package fr.lorveto.anr.presentation.activation

sealed class PhoneNumberUiState {
    object Unavailable : PhoneNumberUiState()
    object Loading : PhoneNumberUiState()
    data class EmailActivationPhoneNumberReadyUiState(val phoneNumber: String?, val addressEmail: String) : PhoneNumberUiState()
}
