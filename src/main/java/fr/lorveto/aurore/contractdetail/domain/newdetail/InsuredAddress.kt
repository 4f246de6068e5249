/*
 * Holds up to three address lines plus postal code, city and country, each nullable.
 */
package fr.lorveto.aurore.contractdetail.domain.newdetail

data class InsuredAddress(
    val addressLine1: String?,
    val addressLine2: String?,
    val addressLine3: String?,
    val postalCode: String?,
    val addressCity: String?,
    val addressCountry: String?
)
