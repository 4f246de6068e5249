/*
 * Models the JSON body that confirms a callback: campaign, optional content, caller name and
 * phone, chosen time slot and skills. @JsonProperty pins the wire names, so the property
 * timeslotUUID maps to the key "timeSlotUuid" whatever the Kotlin name becomes.
 */
package fr.lorveto.hubproduct.callback.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCallbackProductConfirmationRequest
    (
    @JsonProperty("campaign")
    val campaign: JsonCampaignRequest,
    @JsonProperty("optionalContent")
    val optionalContent: JsonOptionalContentRequest,
    @JsonProperty("lastName")
    val lastName: String,
    @JsonProperty("firstName")
    val firstName: String,
    @JsonProperty("timeSlotUuid")
    val timeslotUUID: String,
    @JsonProperty("phoneNumber")
    val phoneNumber: String,
    @JsonProperty("skills")
    val skills: List<String>
)
