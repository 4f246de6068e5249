package fr.lorveto.anr.presentation.postal

/**
 * Display representation of the customer's postal address.
 *
 * @property name Name of the postal address holder.
 * @property address First line of the address.
 * @property postCode Postal code.
 * @property city City associated with the [postCode].
 */
data class PostalAddressDisplayModel(
    val name: String,
    val address: String,
    val postCode: String,
    val city: String
)
