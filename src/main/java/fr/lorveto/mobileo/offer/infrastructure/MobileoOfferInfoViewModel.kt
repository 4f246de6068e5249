/*
 * Offer prices and advantage text, already formatted as display strings.
 */
package fr.lorveto.mobileo.offer.infrastructure

data class MobileoOfferInfoViewModel(
    val standardPrice: String,
    val price: String,
    val advantage: String
)
