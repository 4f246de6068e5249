/*
 * Holds the beneficiary and transaction ids, either of which may be null.
 */
package fr.lorveto.transfer.beneficiary.codedemand.domain

data class BeneficiaryCodeDemandResponse(
        val idBeneficiary: String?,
        val idKeyPassTransaction: String?)
