/*
 * Holds the data part of the SMS-authentication transfer response as Jackson deserializes it, with
 * JSON keys bound by name and any unrecognized keys ignored.
 */
package fr.lorveto.transfer.smsauthentication.domain

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Kept through code shrinking so Jackson can still reach this class and its constructor by
 * reflection.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class TransferSmsAuthenticationJsonResponseDataProperty(
    @JsonProperty("montantPlafond") val montantPlafond: Boolean,
    @JsonProperty("montantCumule") val montantCumule: Boolean,
    @JsonProperty("reference") val reference: String?,
    @JsonProperty("typeOperation") val typeOperation: String?,
    @JsonProperty("dateEnregistrement") val dateEnregistrement: String?,
    @JsonProperty("dateExecution") val dateExecution: String?
)
