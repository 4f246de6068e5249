/*
 * Holds the engagement section's display fields, copied one to one from the engagement entity,
 * including a nullable carousel.
 */
package fr.lorveto.carbonfootprint.reduction.infrastructure

data class CarbonEngagementDisplayModel(val picto: String?,
                                        val title: String?,
                                        val text: String?,
                                        val carousel: List<CarouselDisplayModel>?)
