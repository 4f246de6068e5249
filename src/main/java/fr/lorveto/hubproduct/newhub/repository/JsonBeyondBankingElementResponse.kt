/*
 * Describes one beyond-banking element read from JSON, with a nullable order number, display
 * texts, a template and a nested action response.
 */
package fr.lorveto.hubproduct.newhub.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep stops code shrinking from removing this class, which Jackson builds by reflection.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBeyondBankingElementResponse(@JsonProperty("order") val order: Int?, @JsonProperty("picto") val picto: String?, @JsonProperty("title") val title: String?, @JsonProperty("description") val description: String?, @JsonProperty("template") val template: String?, @JsonProperty("action") val action: JsonProductHubActionResponse?)
