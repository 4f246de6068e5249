/*
 * Jackson model of the status response. Unknown JSON fields are ignored, and @Keep keeps the class
 * from being removed or renamed by code shrinking.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.status.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonStatusResponse(
    @JsonProperty("code") val code: String,
    // can be null
    @JsonProperty("scaToken") val scaToken: String?,
)
