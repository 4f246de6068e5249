/*
 * Jackson model of the contribution answer. @Keep stops the shrinker from removing or renaming
 * what reflection needs, unknown JSON fields are ignored, and every success field is nullable so
 * that missing keys parse as null.
 */
package fr.lorveto.newcarbonfootprint.simulator.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
sealed class JsonContributionResponse {

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonContributionSuccess(
        @JsonProperty("eventId")
        val eventId: String?,
        @JsonProperty("operationAmount")
        val operationAmount: String?,
        @JsonProperty("projectId")
        val projectId: String?,
        @JsonProperty("status")
        val status: String?
    ) : JsonContributionResponse()

    object EmptyResponse : JsonContributionResponse()
}
