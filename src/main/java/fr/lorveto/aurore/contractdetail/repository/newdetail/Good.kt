/*
 * Describes one insured good read from JSON: its usage, type, marque and modele, each nullable
 * text.
 */
package fr.lorveto.aurore.contractdetail.repository.newdetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Absent or null JSON values become null fields.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class Good(
    @JsonProperty("usage") val usage: String?,
    @JsonProperty("type") val type: String?,
    @JsonProperty("marque") val marque: String?,
    @JsonProperty("modele") val modele: String?
)
