/*
 * Reads a saved transfer's reference from the JSON key "referenceVirement", exposed in Kotlin as
 * reference, ignoring other keys.
 */
package fr.lorveto.transfer.confirmation.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonTransferSave(
    @JsonProperty("referenceVirement") val reference: String
)
