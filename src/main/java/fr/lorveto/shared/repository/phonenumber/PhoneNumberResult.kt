/*
 * Closed set of outcomes: loading, failure, or success carrying a phone number string.
 */
package fr.lorveto.shared.repository.phonenumber

sealed class PhoneNumberResult {
    object Loading : PhoneNumberResult()
    object Failure : PhoneNumberResult()
    data class Success(val phoneNumberAnonymous: String) : PhoneNumberResult()
}
