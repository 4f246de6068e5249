package net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableslots

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Json data object for available advisors for a particular slot (moment or hour)
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAvailableAdvisorBySlot(
    @JsonProperty("uid")
    val uid: String,
    @JsonProperty("prenom")
    val firstName: String?,
    @JsonProperty("nom")
    val lastName: String?
)
