/*
 * Root Jackson model of the contract-detail JSON; it nests the caracteristique, sinistre, assure
 * and garantie models and keeps dateEffet as a String.
 */
package fr.lorveto.aurore.contractdetail.repository.olddetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The singular "sinistre" key fills the sinistres list, and only dateEffet is nullable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAuroreDetailContract(
    @JsonProperty("caracteristique")
    val caracteristique: JsonAuroreDetailCaracteristique,
    @JsonProperty("sinistre")
    val sinistres: List<JsonAuroreDetailSinistre>,
    @JsonProperty("assure")
    val assure: JsonAuroreDetailAssureList,
    @JsonProperty("garantie")
    val garantie: JsonAuroreDetailGarantieList,
    @JsonProperty("dateEffet")
    val dateEffet: String?,
)
