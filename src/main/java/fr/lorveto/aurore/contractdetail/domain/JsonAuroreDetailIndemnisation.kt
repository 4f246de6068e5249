/*
 * Holds one indemnisation row, made of typeDeGarantie, formeIndemnite and niveauGarantieEuro, all
 * kept as raw strings.
 */
package fr.lorveto.aurore.contractdetail.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * niveauGarantieEuro stays as text, because this class does no numeric parsing.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAuroreDetailIndemnisation(
    @JsonProperty("typeDeGarantie") val typeDeGarantie: String?,
    @JsonProperty("formeIndemnite") val formeIndemnite: String?,
    @JsonProperty("niveauGarantieEuro") val niveauGarantieEuro: String?
)
