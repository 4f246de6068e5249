/*
 * Holds the optional second compensation section's display fields; the presenter fills them by
 * named arguments, so reordering these parameters stays harmless.
 */
package fr.lorveto.carbonfootprint.reduction.infrastructure

data class CarbonCompensationTwoDisplayModel(val title: String?,
                                             val subtitle: String?,
                                             val text: String?,
                                             val carousel: List<CarouselDisplayModel>?)
