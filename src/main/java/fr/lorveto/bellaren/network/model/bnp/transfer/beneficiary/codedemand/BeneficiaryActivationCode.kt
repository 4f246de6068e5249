/*
 * Carries the transaction identifier returned by an activation-code request.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.beneficiary.codedemand

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class BeneficiaryActivationCode(
    val idTransaction: String
)
