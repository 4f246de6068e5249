/*
 * Holds one element of ListeAgence.typeRendezVous as decoded by Jackson.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.appointment

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * id and code are read as Int while codeDuree stays a String, and unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class TypeRendezVous(
        @JsonProperty("id")
        val id: Int,
        @JsonProperty("type")
        val type: String,
        @JsonProperty("code")
        val code: Int,
        @JsonProperty("codeDuree")
        val codeDuree: String
)
