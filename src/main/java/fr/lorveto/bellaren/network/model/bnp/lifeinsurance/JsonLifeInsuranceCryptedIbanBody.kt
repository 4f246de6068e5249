/*
 * Jackson binds the JSON key "ibanCrypte" to cryptedIban through the constructor parameter, and
 * unknown keys are ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonLifeInsuranceCryptedIbanBody(
    @param:[JsonProperty("ibanCrypte")]
    val cryptedIban: String
)
