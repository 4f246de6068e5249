/*
 * Request body for the slot search, sent through Jackson. Each Kotlin property is bound to its
 * JSON key through its constructor parameter.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableslots

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored when reading. Keep stops the class from being stripped or renamed
 * during shrinking. advisorIds defaults to "", clientAgency to true, and both advisor lists to
 * empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonGetAvailableAdvisorSlotRequest(
    @param:JsonProperty("codeSiege") val codeHeadOffice: String,
    @param:JsonProperty("typeRendezVous") val appointmentType: String,
    @param:JsonProperty("fondCommerce") val businessCapital: String,
    @param:JsonProperty("typeFondCommerce") val businessCapitalType: String,
    @param:JsonProperty("idsConseiller") val advisorIds: String = "",
    @param:JsonProperty("codeAgence") val agencyCode: String,
    @param:JsonProperty("duree") val duration: String,
    @param:JsonProperty("agenceClient") val clientAgency: Boolean = true,
    @param:JsonProperty("conseillersChoisis") val selectedAdvisors: List<String> = emptyList(),
    @param:JsonProperty("conseillersEcartes") val selectedEcardAdvisors: List<String> = emptyList(),
    @param:JsonProperty("dateDebut") val startDate: String,
    @param:JsonProperty("dateFin") val endDate: String
) {
}
