/*
 * Pairs a raw calling code with the label load builds for it.
 */
package fr.lorveto.android.common.phonenumber.adding

data class PhoneCodeViewModel(val code: String, val formattedCode: String)
