/*
 * Second compensation section: nullable texts and an optional carousel list.
 */
package fr.lorveto.carbonfootprint.reduction.domain

data class CarbonCompensationTwoEntity(
        val title: String?,
        val subtitle: String?,
        val text: String?,
        val carousel: List<CarouselEntity>?
)
