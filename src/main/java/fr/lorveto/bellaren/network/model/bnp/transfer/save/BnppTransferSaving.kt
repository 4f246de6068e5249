/*
 * Jackson model for the record returned after a transfer is saved; unknown JSON keys are ignored,
 * strings may be null, and the two Boolean flags are non-nullable.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.save

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class BnppTransferSaving(
    @JsonProperty("reference") val reference: String?,
    @JsonProperty("dateEnregistrement") val dateEnregistrement: String?,
    @JsonProperty("typeOperation") val typeOperation: String?,
    @JsonProperty("dateExecution") val dateExecution: String?,
    @JsonProperty("montantPlafond") val montantPlafond: Boolean,
    @JsonProperty("montantCumule") val montantCumule: Boolean
)
