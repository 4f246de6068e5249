/*
 * Jackson model that binds the JSON headerTitle key to title; any other header keys are ignored
 * during deserialization.
 */
package fr.lorveto.demat.initialization.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class LegalNoticeSouscriptionHeaderJson(
    @JsonProperty("headerTitle") val title: String
)
