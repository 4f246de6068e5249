package fr.lorveto.transfer.confirmation.unit.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON model of a saved transfer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBnppTransferSaving(
    @JsonProperty("reference") val reference: String?,
    @JsonProperty("dateEnregistrement") val dateEnregistrement: String?,
    @JsonProperty("dateExecution") val dateExecution: String?,
    @JsonProperty("montantPlafond") val montantPlafond: Boolean,
    @JsonProperty("montantCumule") val montantCumule: Boolean,
    @JsonProperty("idTransactionAF") val idTransactionAF: String?,
    @JsonProperty("idTransactionSMS") val idTransactionSMS: String?,
    @JsonProperty("nomAppareil") val deviceName: String?
)
