/*
 * Holds one Motif entry of ordre, code and libelle decoded from JSON by Jackson.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.appointment

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The fields are var, so they can be reassigned after decoding, and unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class Motif(
        @JsonProperty("ordre")
        var ordre: Int,
        @JsonProperty("code")
        var code: String,
        @JsonProperty("libelle")
        var libelle: String
)
