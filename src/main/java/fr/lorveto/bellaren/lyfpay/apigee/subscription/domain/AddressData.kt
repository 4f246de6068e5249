/*
 * Holds a postal address as three plain strings, nested in PersonalData.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.domain

data class AddressData(
	val street: String,
	val zipCode: String,
	val city: String,
)
