/*
 * Jackson model of the init response body: execution is required, grid and accessibility may be
 * null, and unknown fields are ignored.
 */
package fr.lorveto.authentication.rpim.repository.init

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonRpimInitResponse(
    @JsonProperty("execution") val execution: String,
    @JsonProperty("grid") val grid: GridData?,
    @JsonProperty("accessibility") val base64AccessibilitySounds: String?
)
