/*
 * Compensation section content: nullable strings and an optional list of carousel items.
 */
package fr.lorveto.carbonfootprint.reduction.domain

data class CarbonCompensationEntity(
        val picto: String?,
        val title: String?,
        val text: String?,
        val logo: String?,
        val carousel: List<CarouselEntity>?,
        val ending: String?
)
