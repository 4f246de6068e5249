/*
 * Shipping address for the form: city, postal code and three address lines.
 */
package fr.lorveto.cardupgrade.saveform.interactor

data class CardUpgradeSaveFormAddress(
    val city: String,
    val postalCode: String,
    val shippingAddress1: String,
    val shippingAddress2: String,
    val shippingAddress3: String
)
