/*
 * Holds the compensation section's display fields, all nullable, which mapCompensation copies one
 * to one from the entity, with the carousel mapped.
 */
package fr.lorveto.carbonfootprint.reduction.infrastructure

data class CarbonCompensationDisplayModel(val picto: String?,
                                          val title: String?,
                                          val text: String?,
                                          val logo: String?,
                                          val carousel: List<CarouselDisplayModel>?,
                                          val ending: String?)
