/*
 * Groups the contract header, allocation, characteristics, updated situation and BPF flag that one
 * contract payload carries.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each property is non-null with no default, unlike the header model, so all five parts are
 * expected in the payload.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonInfosContrat(
    @JsonProperty("cartouche") val cartouche: JsonCartouche,
    val repartition: JsonRepartition,
    @JsonProperty("caracteristiques") val caracteristiques: JsonCaracteristiques,
    @JsonProperty("situationActualisee") val situationActualisee: JsonSituationActualisee,
    @JsonProperty("isBPF") val isBPF: Boolean
)
