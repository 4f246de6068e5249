/*
 * Jackson-mapped strong authentication payload with two Boolean amount flags, nullable reference,
 * operation type and date strings, and a nullable Int completion flag; the JSON key
 * dateTransactionAF binds to a differently named property.
 */
package fr.lorveto.transfer.shared.strongauthentication.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class TransferStrongAuthenticationJsonResponseDataProperty(
    @param:JsonProperty("montantPlafond") val montantPlafond: Boolean,
    @param:JsonProperty("montantCumule") val montantCumule: Boolean,
    @param:JsonProperty("reference") val reference: String?,
    @param:JsonProperty("typeOperation") val typeOperation: String?,
    @param:JsonProperty("dateEnregistrement") val dateEnregistrement: String?,
    @param:JsonProperty("dateExecution") val dateExecution: String?,
    @param:JsonProperty("dateTransactionAF") val dateTransactionAuthentForte: String?,
    @param:JsonProperty("authentForteDone") val authentForteDone: Int?
)
