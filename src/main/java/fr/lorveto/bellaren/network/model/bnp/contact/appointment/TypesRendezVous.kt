/*
 * Holds one appointment type read from JSON: a required type code, plus an optional label and
 * default duration kept as text.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.appointment

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep stops code shrinking from removing or renaming this class, and unknown JSON fields are
 * skipped.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class TypesRendezVous(
    @JsonProperty("codeType") var codeType: String,
    @JsonProperty("libelle") var libelle: String? = null,
    @JsonProperty("dureeParDefaut") var dureeParDefaut: String? = null
)
