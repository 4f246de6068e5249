/*
 * Holds one person's identity, address and contacts; the birth date is a threetenbp LocalDate and
 * several emails are allowed.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.domain

import org.threeten.bp.LocalDate

data class PersonalData(
	val lastName: String,
	val firstName: String,
	val gender: String,
	val birthDate: LocalDate,
	val address: AddressData,
	val phoneNumber: String,
	val emails: List<String>,
)
