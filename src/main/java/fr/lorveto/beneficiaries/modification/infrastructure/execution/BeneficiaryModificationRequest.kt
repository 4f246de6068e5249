/*
 * Models a beneficiary modification request as either an IBAN variant or an account number
 * variant, each carrying the same common block.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.execution

/**
 * Being sealed, these two subclasses are the only variants, so `when` over a request can cover
 * every case without an else branch.
 */
sealed class BeneficiaryModificationRequest {

    abstract val common: BeneficiaryModificationCommon

    data class BeneficiaryModificationIbanRequest(
        override val common: BeneficiaryModificationCommon,
        val iban: String
    ) : BeneficiaryModificationRequest()

    data class BeneficiaryModificationAccountNumberRequest(
        override val common: BeneficiaryModificationCommon,
        val numCompte: String
    ) : BeneficiaryModificationRequest()

}
