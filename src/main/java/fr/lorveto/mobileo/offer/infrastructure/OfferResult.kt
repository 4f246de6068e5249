/*
 * Offer load outcome: parsed offer info on success, or Empty on failure.
 */
package fr.lorveto.mobileo.offer.infrastructure

import fr.lorveto.mobileo.offer.domain.OfferInfo

sealed class OfferResult {
    data class Success(val response: OfferInfo) : OfferResult()
    object Empty : OfferResult()
}
