/*
 * Holds a token and its expiration, both kept as the raw JSON strings, so any date parsing is left
 * to callers.
 */
package fr.lorveto.bellaren.network.model.bnp.nosecure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonTokenParentResponse(
    @JsonProperty("token") val token: String,
    @JsonProperty("expiration") val expiration: String
)
