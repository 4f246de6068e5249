/*
 * Request for the available-advisors call, with English properties mapped to French JSON keys. The
 * repository fills every field except advisorIds and clientAgency, which keep their defaults of an
 * empty string and true. The start and end dates arrive as strings already formatted by the
 * repository.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableadvisors

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonGetAvailableAdvisorsRequest(
    @param:JsonProperty("codeSiege") val codeHeadOffice: String,
    @param:JsonProperty("typeRendezVous") val appointmentType: String,
    @param:JsonProperty("fondCommerce") val businessCapital: String,
    @param:JsonProperty("typeFondCommerce") val businessCapitalType: String,
    @param:JsonProperty("idsConseiller") val advisorIds: String = "",
    @param:JsonProperty("codeAgence") val agencyCode: String,
    @param:JsonProperty("duree") val duration: String,
    @param: JsonProperty("agenceClient") val clientAgency: Boolean = true,
    @param:JsonProperty("dateDebut") val startDate: String,
    @param:JsonProperty("dateFin") val endDate: String
)
