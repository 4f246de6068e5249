/*
 * Body of the execution POST. Jackson writes both properties, and @Keep stops code shrinking from
 * removing or renaming the class.
 */
package fr.lorveto.transfer.confirmation.unit.international.repository.execution

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonExecuteInternationalTransferRequest(
    @JsonProperty
    val paymentID: String,
    @JsonProperty
    val notification: String
)
