/*
 * Maps an owner from JSON with Jackson; the JSON key "name" fills lastName, while reference and
 * firstName keep their own keys.
 */
package fr.lorveto.edoc.infrastructure.http

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonOwner(
    @JsonProperty("reference") val reference: String,
    @JsonProperty("firstName") val firstName: String,
    @JsonProperty("name") val lastName: String
)
