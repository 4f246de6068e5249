/*
 * Wraps the advisor availability response as a list of per-day entries, extending the shared
 * BaseData type.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.appointment.advisoravailability

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

/**
 * Unknown response fields are ignored, and each list element is one day's ListeDisponibilites.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AdvisorAvailabilityData(
    @JsonProperty("listeDisponibilites") val listeDisponibilites: List<ListeDisponibilites>
) : BaseData()
