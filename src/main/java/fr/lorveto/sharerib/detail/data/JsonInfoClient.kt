/*
 * Holds the client part of the reply: the name is declared non-null, while address and town may be
 * null.
 */
package fr.lorveto.sharerib.detail.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonInfoClient(
    @JsonProperty("nom") val name: String,
    @JsonProperty("adresse") val address: String?,
    @JsonProperty("ville") val town: String?,
)
