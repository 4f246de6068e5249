/*
 * Names one disputed operation by its code, with the amount recognized for it, as an element of
 * the request's operations list.
 */
package fr.lorveto.smartcontestation.configuration.createdispute.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

@Keep
data class SmartContestationCreateDisputeOperation (
    @param:JsonProperty("codeOperation") val codeOperation: String,
    @param:JsonProperty("recognizedAmount") val recognizedAmount: BigDecimal
)
