/*
 * Outcome of loading the indicator: Empty after a network exception, Success carrying the mapped
 * entity.
 */
package fr.lorveto.hubproduct.offersNewDrawerIndicator.repository

import fr.lorveto.hubproduct.offersNewDrawerIndicator.domain.OffersNewDrawerIndicatorEntity

sealed class OffersNewDrawerIndicatorResult {
    object Empty : OffersNewDrawerIndicatorResult()
    data class Success(val offersNewDrawerIndicatorEntity: OffersNewDrawerIndicatorEntity) : OffersNewDrawerIndicatorResult()
}
