/*
 * Root of the contract detail JSON, nesting the caracteristique, assure and garantie blocks with a
 * list of sinistre entries and a raw dateEffet string.
 */
package fr.lorveto.aurore.contractdetail.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The property sinistres binds the singular JSON key sinistre.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAuroreDetailContract(
    @JsonProperty("caracteristique") val caracteristique: JsonAuroreDetailCaracteristique,
    @JsonProperty("sinistre") val sinistres: List<JsonAuroreDetailSinistre>,
    @JsonProperty("assure") val assure: JsonAuroreDetailAssureList,
    @JsonProperty("garantie") val garantie: JsonAuroreDetailGarantieList,
    @JsonProperty("dateEffet") val dateEffet: String?
)
