/*
 * Address for a checkbook order, with the address text and a combined zip code and city string.
 */
package fr.lorveto.core.entity.checkbooks.order

data class CheckbookOrderAddress(
    val address: String,
    val zipCodeAndCity: String
)
