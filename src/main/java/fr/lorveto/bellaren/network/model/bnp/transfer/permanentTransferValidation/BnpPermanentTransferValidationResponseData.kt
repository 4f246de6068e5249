/*
 * Unwraps the JSON object under key preparationVPE into a BnpPermanentTransferValidationData; the
 * property is a var, so callers can replace it after deserialisation.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.permanentTransferValidation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
data class BnpPermanentTransferValidationResponseData(
    @JsonProperty("preparationVPE")
    var permanentTransferValidation: BnpPermanentTransferValidationData
) : BaseData()
