/*
 * Serializes a transfer reference as the JSON body of the delete call, under the key
 * referenceVirement.
 */
package fr.lorveto.transfer.history.detail.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonTransferDeleteRequest(
    @JsonProperty("referenceVirement")
    val ref: String,
)
