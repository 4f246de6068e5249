/*
 * Describes one time slot within a day: its hour as text and the advisors listed for it.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.appointment.advisoravailability

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.bellaren.network.model.bnp.contact.appointment.Conseiller

/**
 * conseillers may be null, so callers must check it before iterating, and heure stays the raw JSON
 * string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AdvisorTimeSlot(
    @JsonProperty("heure") val heure: String,
    @JsonProperty("conseillers") val conseillers: List<Conseiller>?
)
