/*
 * Request body for the save data source, writing the reference under the JSON key
 * referenceVirement and ignoring unknown properties on reading.
 */
package fr.lorveto.transfer.instant.confirmation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonInstantTransferSave(
    @JsonProperty("referenceVirement")
    val reference: String
)
