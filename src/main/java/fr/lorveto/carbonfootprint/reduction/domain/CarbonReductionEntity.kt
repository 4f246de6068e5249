/*
 * Reduction section content with numbered variants of title, text, subtitle and carousel. Every
 * field is nullable, so each can be absent on its own.
 */
package fr.lorveto.carbonfootprint.reduction.domain

data class CarbonReductionEntity(
        val picto: String?,
        val title: String?,
        val title2: String?,
        val text: String?,
        val text1: String?,
        val text2: String?,
        val subtitle: String?,
        val subtitle2: String?,
        val subtitle3: String?,
        val carousel: List<CarouselEntity>?,
        val carousel2: List<CarouselEntity>?
)
