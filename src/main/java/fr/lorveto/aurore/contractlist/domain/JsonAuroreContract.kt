/*
 * Describes one contract entry as Jackson reads it from JSON, with each property bound to the JSON
 * key of the same name. Only the internal identifier and the custom label are nullable; the other
 * six fields are non-null.
 */
package fr.lorveto.aurore.contractlist.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAuroreContract(
    @JsonProperty("libelleContrat")
    val libelleContrat: String,

    @JsonProperty("domaineContrat")
    val domaineContrat: String,

    @JsonProperty("numContrat")
    val numContrat: String,

    @JsonProperty("detailContratDispo")
    val detailContratDispo: Boolean,

    @JsonProperty("typecycledevie")
    val typecycledevie: String,

    @JsonProperty("typeContrat")
    val typeContrat: String,

    @JsonProperty("identifiantContratInterne")
    val identifiantContratInterne: String?,

    @JsonProperty("libellePersoContrat")
    val libellePersoContrat: String?
)
