/*
 * Data part of the transfer-save response, holding the single saved-transfer entry under
 * enregistrementVirement, which may be null.
 */
package fr.lorveto.transfer.confirmation.unit.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonTransferSaveResponseData(
    @JsonProperty("enregistrementVirement")
    val enregistrementVirement: JsonBnppTransferSaving?
): BaseData()
