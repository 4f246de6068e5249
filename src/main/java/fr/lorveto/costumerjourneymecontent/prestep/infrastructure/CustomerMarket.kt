/*
 * Describes the customer market in a branches message with a code, a type and a description, plus
 * the part and pro flags.
 */
package fr.lorveto.costumerjourneymecontent.prestep.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored, so extra market attributes in the payload do not break parsing.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class CustomerMarket(
                        @JsonProperty("code") val code: String,
                        @JsonProperty("type") val type: String,
                        @JsonProperty("description") val description: String,
                        @JsonProperty("part") val part: Boolean,
                        @JsonProperty("pro") val pro: Boolean) {
}
