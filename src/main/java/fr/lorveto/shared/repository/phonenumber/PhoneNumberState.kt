/*
 * Closed set of flow states; each is a singleton object, so compare by identity.
 */
package fr.lorveto.shared.repository.phonenumber

sealed class PhoneNumberState {
    object Idle : PhoneNumberState()
    object Loading : PhoneNumberState()
    object Verified : PhoneNumberState()
    object Failed : PhoneNumberState()
}
