/*
 * Jackson model with four string fields, each bound to a French JSON key through its constructor
 * parameter.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonLifeInsuranceMovementDetailSupport(
    @param:JsonProperty("codeTypeMouvement") val movementType: String,
    @param:JsonProperty("ibanCrypte") val cryptedIban: String,
    @param:JsonProperty("idMouvement") val movementId: String,
    @param:JsonProperty("ordreMouvement") val movementOrder: String
)
