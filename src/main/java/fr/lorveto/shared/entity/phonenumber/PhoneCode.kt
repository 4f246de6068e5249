/*
 * Pairs a country with a code; codeValue and countryValue just return them.
 */
package fr.lorveto.shared.entity.phonenumber

data class PhoneCode(
    val country: String,
    val code: String,
) {
    val codeValue
        get() = code

    val countryValue
        get() = country
}
