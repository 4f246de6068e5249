/*
 * Holds one transfer validation result read from JSON, with date, amount and reason kept as raw
 * strings.
 */
package fr.lorveto.transfer.validation.unitaire.interne.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped, and the doublon key fills isDoublon, so the wire name differs
 * from the Kotlin name.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class BnppTransferValidation(
    @JsonProperty("dateExecution") val dateExecution: String,
    @JsonProperty("montantEuros") val montantEuros: String,
    @JsonProperty("motifVirement") val motifVirement: String,
    @JsonProperty("doublon") val isDoublon: Boolean,
    @JsonProperty("reference") val reference: String
)
