/*
 * Payload of the transfer-saving response: a BaseData whose nullable "enregistrementVirement"
 * object holds the saved transfer record when present; unknown keys are ignored.
 */
package fr.lorveto.transfer.confirmation.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonTransferSaveResponseData(
    @JsonProperty("enregistrementVirement") val enregistrementVirement: JsonBnppTransferSaving?
) : BaseData()
