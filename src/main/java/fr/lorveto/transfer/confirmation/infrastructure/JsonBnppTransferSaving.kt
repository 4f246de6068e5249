/*
 * Carries a saved transfer as read from JSON: a required reference, three nullable strings whose
 * dates stay unparsed, and the booleans montantPlafond and montantCumule; other keys are ignored.
 */
package fr.lorveto.transfer.confirmation.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBnppTransferSaving(
    @JsonProperty("reference") val reference: String,
    @JsonProperty("dateEnregistrement") val dateEnregistrement: String?,
    @JsonProperty("typeOperation") val typeOperation: String?,
    @JsonProperty("dateExecution") val dateExecution: String?,
    @JsonProperty("montantPlafond") val montantPlafond: Boolean,
    @JsonProperty("montantCumule") val montantCumule: Boolean
)
