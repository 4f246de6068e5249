/*
 * Jackson model of the validation block in a transfer validation response, with one property per
 * JSON key named in its annotations.
 */
package fr.lorveto.transfer.validation.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBnppTransferValidation constructor(
    @JsonProperty(value = "dateExecution")
    val dateExecution: String,
    @JsonProperty(value = "montantEuros")
    val montantEuros: String,
    @JsonProperty(value = "montantDeviseEtrangere")
    val montantDeviseEtrangere: String?,
    @JsonProperty(value = "motifVirement")
    val motifVirement: String,
    @JsonProperty(value = "doublon")
    val isDoublon: Boolean,
    @JsonProperty(value = "reference")
    val reference: String,
    @JsonProperty(value = "eligibilite")
    val eligibilite: String?,
    @JsonProperty(value = "fraisIP")
    val fraisIP: String?,
    @JsonProperty(value = "typeOperation")
    val typeOperation: String,
    @JsonProperty(value = "messagesPEA")
    val messagesPEA: List<JsonBnppTransferValidationMessage>?)
