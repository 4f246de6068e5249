/*
 * Contract for fetching the offer as a Success or Empty result.
 */
package fr.lorveto.mobileo.offer.infrastructure

interface MobileoOfferProvider {
    fun getOfferResult(): OfferResult
}
