/*
 * Holds one appointment decoded from JSON by Jackson, with a nested Agence object and a nested
 * Conseiller object, each value keyed by its @JsonProperty name.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.appointment

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped, and only heure and telephone are nullable, defaulting to null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class ListeRdv(
        @JsonProperty("idRdv")
        val idRdv: String,
        @JsonProperty("date")
        val date: String,
        @JsonProperty("heure")
        val heure: String? = null,
        @JsonProperty("codeType")
        val codeType: Int,
        @JsonProperty("codeMotif")
        val codeMotif: String,
        @JsonProperty("telephone")
        val telephone: String? = null,
        @JsonProperty("agence")
        val agence: Agence,
        @JsonProperty("conseiller")
        val conseiller: Conseiller
)
