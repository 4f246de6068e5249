/*
 * Request body that pairs a list of consent updates with one custom payload, with the nested
 * classes mapped to the keys in their annotations.
 */
package fr.lorveto.roprepository.papernesturl

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonPapernestPreferencesRequest(
    @param:JsonProperty("consentUpdate")
    val consentUpdate: List<ConsentUpdate>,

    @param:JsonProperty("customPayload")
    val customPayload: CustomPayload
) {

    /**
     * One consent entry, where purposeStatus maps to bddfStatus and purposeName maps to name, so
     * the Kotlin names differ from the JSON keys.
     */
    @Keep
    data class ConsentUpdate(
        @param:JsonProperty("bddfStatus")
        val purposeStatus : String,

        @param:JsonProperty("name")
        val purposeName : String
    )

    /**
     * Five string fields that go together as a single nested JSON object.
     */
    @Keep
    data class CustomPayload(
        @param:JsonProperty("interactionAuthor")
        val interactionAuthor: String,

        @param:JsonProperty("interactionCanal")
        val interactionCanal: String,

        @param:JsonProperty("interactionMedia")
        val interactionMedia: String,

        @param:JsonProperty("originCommercialResume")
        val originCommercialResume: String,

        @param:JsonProperty("partnerCode")
        val partnerCode: String
    )
}
