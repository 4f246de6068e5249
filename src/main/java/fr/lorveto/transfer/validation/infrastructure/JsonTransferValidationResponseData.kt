/*
 * Payload of the validation response; the result sits under the key validationVirement and is null
 * when that key is absent or null.
 */
package fr.lorveto.transfer.validation.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonTransferValidationResponseData(
    @JsonProperty(value = "validationVirement")
    val validationVirement: JsonBnppTransferValidation?) :
    BaseData()
