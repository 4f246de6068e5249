/*
 * Header bar payload carrying one required text.
 */
package fr.lorveto.hubproduct.newhub.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null or absent text makes deserialization fail.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonHeaderBar(
    @JsonProperty("text") val text: String
)
