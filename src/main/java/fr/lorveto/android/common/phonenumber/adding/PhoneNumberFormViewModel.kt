/*
 * Header content, with the number mapped by PhoneNumberMapper.
 */
package fr.lorveto.android.common.phonenumber.adding

data class PhoneNumberFormViewModel(val title: String, val description: String, val address: AddingPhoneNumber)
