/*
 * Payload of the transfer validation response, holding at most one validation result.
 */
package fr.lorveto.transfer.validation.unitaire.interne.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * The result is nullable, so callers must handle a response without validationVirement, while
 * unknown keys are ignored.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class TransferValidationResponseData(
    @JsonProperty("validationVirement") val validationVirement: BnppTransferValidation?
) : BaseData()
