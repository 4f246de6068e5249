/*
 * Immutable pair of Boolean flags for professional services.
 */
package fr.lorveto.atmfinder.agency.displaymodel

data class ProfessionalServicesDisplayModel(
    val hasAccessToExpertise: Boolean,
    val hasProfessionalAdvice: Boolean
)
