/*
 * Describes one indemnity row of the guarantee list, with the guarantee type, the indemnity form
 * and the euro level.
 */
package fr.lorveto.aurore.contractdetail.repository.olddetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is a nullable string, so the euro level is never parsed here and may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAuroreDetailIndemnisation(
    @JsonProperty("typeDeGarantie") val typeDeGarantie: String?,
    @JsonProperty("formeIndemnite") val formeIndemnite: String?,
    @JsonProperty("niveauGarantieEuro") val niveauGarantieEuro: String?
)
