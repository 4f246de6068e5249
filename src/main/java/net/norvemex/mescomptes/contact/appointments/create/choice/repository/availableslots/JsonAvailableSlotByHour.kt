package net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableslots

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Json data object for a slot at a particular hour with its available advisors
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAvailableSlotByHour(
    @JsonProperty("heure")
    val hour: String,
    @JsonProperty("conseillers")
    val advisors: List<JsonAvailableAdvisorBySlot>
)
