/*
 * Maps an object carrying the B158 and B160 JSON keys onto two mutable strings, and skips any
 * other keys.
 */
package fr.lorveto.profile.email.infrastructure.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class ListFamily(
    @JsonProperty("B158") var b158: String,
    @JsonProperty("B160") var b160: String
)
