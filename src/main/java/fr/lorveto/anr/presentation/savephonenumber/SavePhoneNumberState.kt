/*
 * Lists the states of saving a phone number, from Initial and Idle through Saving to Saved, Failed
 * or Invalid.
 */
package fr.lorveto.anr.presentation.savephonenumber

sealed class SavePhoneNumberState {
    object Idle : SavePhoneNumberState()
    object Saving : SavePhoneNumberState()
    object Failed : SavePhoneNumberState()
    object Saved : SavePhoneNumberState()
    object Invalid : SavePhoneNumberState()
    object Initial : SavePhoneNumberState()
}
