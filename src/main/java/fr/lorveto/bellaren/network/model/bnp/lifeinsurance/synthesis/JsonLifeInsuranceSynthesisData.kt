/*
 * Root data object of the life-insurance synthesis response, holding the contract information
 * under the infosContrat key.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Extending BaseData lets this payload be handled as a shared response type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonLifeInsuranceSynthesisData(
    @JsonProperty("infosContrat") val infosContrat: JsonInfosContrat
) : BaseData()
