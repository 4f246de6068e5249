/*
 * One carousel item, used in the carousel lists of every section. All seven fields are nullable
 * strings.
 */
package fr.lorveto.carbonfootprint.reduction.domain

data class CarouselEntity(
        val id: String?,
        val name: String?,
        val categoryPicto: String?,
        val background: String?,
        val title: String?,
        val text: String?,
        val url: String?
)
