/*
 * Jackson model of the client object in the saving-opportunity response, tying together the family
 * member and financial profile models.
 */
package fr.lorveto.hubsaving.opportunity.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable; unknown JSON keys are ignored.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonClient(
    @JsonProperty("civility") val civility: String?,
    @JsonProperty("firstName") val firstName: String?,
    @JsonProperty("lastName") val lastName: String?,
    @JsonProperty("familyMembers") val familyMembers: List<JsonFamilyMember>?,
    @JsonProperty("financialProfile") val financialProfile: JsonFinancialProfile?
)
