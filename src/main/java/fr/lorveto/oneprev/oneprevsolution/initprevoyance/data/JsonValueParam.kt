/*
 * Holds one parameter value read from JSON, a code with its label and an integer order, and
 * ignores unknown keys.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonValueParam(
        @JsonProperty("cVal") val valueCode: String,
        @JsonProperty("lVal") val valueLabel: String,
        @JsonProperty("order")val order: Int
)
