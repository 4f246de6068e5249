/*
 * Engagement section content, with every field nullable, including its carousel list.
 */
package fr.lorveto.carbonfootprint.reduction.domain

data class CarbonEngagementEntity(
        val picto: String?,
        val title: String?,
        val text: String?,
        val carousel: List<CarouselEntity>?
)
