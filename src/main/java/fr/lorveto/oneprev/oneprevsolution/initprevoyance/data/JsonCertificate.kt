package fr.lorveto.oneprev.oneprevsolution.initprevoyance.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Certificate read from JSON as base64; unknown properties are ignored.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCertificate(
    @JsonProperty("base64") val base64: String,
)
