/*
 * Holds one carousel slide. mapCarousel fills it positionally from CarouselEntity, so any
 * reordering of these parameters must be matched there.
 */
package fr.lorveto.carbonfootprint.reduction.infrastructure

data class CarouselDisplayModel(val id: String?,
                                val name: String?,
                                val categoryPicto: String?,
                                val background: String?,
                                val title: String?,
                                val text: String?,
                                val url: String?)
