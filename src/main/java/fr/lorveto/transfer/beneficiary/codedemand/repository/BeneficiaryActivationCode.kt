/*
 * Holds the transaction id read from the activation-code block of the reply, ignoring any unknown
 * JSON fields.
 */
package fr.lorveto.transfer.beneficiary.codedemand.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class BeneficiaryActivationCode(
    val idTransaction: String
)
