/*
 * Maps one contract entry of the contract-list JSON, with each property bound by @JsonProperty to
 * the key of the same name. Instances come from the listeContrats array of JsonAuroreListContract.
 */
package fr.lorveto.aurore.contractlist.repository.contractlist

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only identifiantContratInterne and libellePersoContrat have nullable types, so those two are the
 * only properties that can hold a JSON null.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class JsonAuroreContract(

    @JsonProperty(value = "libelleContrat")
    val libelleContrat: String,
    @JsonProperty(value = "domaineContrat")
    val domaineContrat: String,
    @JsonProperty(value = "numContrat")
    val numContrat: String,
    @JsonProperty(value = "detailContratDispo")
    val detailContratDispo: Boolean,
    @JsonProperty(value = "typecycledevie")
    val typecycledevie: String,
    @JsonProperty(value = "typeContrat")
    val typeContrat: String,

    @JsonProperty(value = "identifiantContratInterne")
    val identifiantContratInterne: String?,

    @JsonProperty(value = "libellePersoContrat")
    val libellePersoContrat: String?

)
