/*
 * Extends BaseData so that BaseResponse can carry it, and reads the "infosContrat" JSON object
 * into a single required InfosContrat value.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
data class LifeInsuranceSynthesisData ( @JsonProperty("infosContrat") val InfosContrat: InfosContrat) : BaseData()
