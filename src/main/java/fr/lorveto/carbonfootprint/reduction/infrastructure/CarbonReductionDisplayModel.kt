/*
 * Holds the reduction section's display fields, the largest section: two titles, three texts,
 * three subtitles and two carousels, all nullable. mapReduction fills them positionally, so any
 * reordering here must be mirrored there.
 */
package fr.lorveto.carbonfootprint.reduction.infrastructure

data class CarbonReductionDisplayModel(val picto: String?,
                                       val title: String?,
                                       val title2: String?,
                                       val text: String?,
                                       val text1: String?,
                                       val text2: String?,
                                       val subtitle: String?,
                                       val subtitle2: String?,
                                       val subtitle3: String?,
                                       val carousel: List<CarouselDisplayModel>?,
                                       val carousel2: List<CarouselDisplayModel>?)
