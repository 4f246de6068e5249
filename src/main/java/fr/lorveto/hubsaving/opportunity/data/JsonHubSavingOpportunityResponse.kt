/*
 * Top-level Jackson model of the saving-opportunity response; its only field, client, may be null.
 */
package fr.lorveto.hubsaving.opportunity.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonHubSavingOpportunityResponse(
    @JsonProperty("client") val client: JsonClient?
)
