/*
 * Jackson model of one entry in the messagesPEA list, holding only its text; other keys are
 * ignored.
 */
package fr.lorveto.transfer.validation.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBnppTransferValidationMessage constructor(
    @JsonProperty(value = "message")
    val message: String
)
