/*
 * Holds a phone-number status together with the integer label used to display it.
 */
package fr.lorveto.parameters.presentation

data class PhoneNumberDisplayModel(val statusLabel: Int, val status: PhoneNumberStatus)
