/*
 * Result carrying a postal name, address, post code and city, or no postal address.
 */
package fr.lorveto.anr.enrollment.infrastructure.result

sealed class PostalAddressResult {
    data class Success(
        val name: String,
        val address: String,
        val postCode: String,
        val city: String
    ) : PostalAddressResult()

    object PostalAddressNone : PostalAddressResult()
}
