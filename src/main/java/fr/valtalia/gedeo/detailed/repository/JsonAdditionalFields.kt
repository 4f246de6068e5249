/*
 * Jackson data class for one labelled string value with an integer order, read from JSON whose
 * unknown keys are ignored.
 */
package fr.valtalia.gedeo.detailed.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAdditionalFields(
    @JsonProperty("label")
    val label: String,
    @JsonProperty("value")
    val value: String,
    @JsonProperty("order")
    val order: Int
)
