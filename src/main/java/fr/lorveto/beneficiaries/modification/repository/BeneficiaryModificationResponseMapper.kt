/*
 * Chooses which BeneficiaryModificationResult a modification response becomes, checking field
 * errors first and then whether a transaction id came back.
 */
package fr.lorveto.beneficiaries.modification.repository

import fr.lorveto.beneficiaries.modification.domain.BeneficiaryModification
import fr.lorveto.beneficiaries.modification.domain.JsonBeneficiaryModificationResponse

class BeneficiaryModificationResponseMapper {

    fun map(response: JsonBeneficiaryModificationResponse): BeneficiaryModificationResult {
        val jsonBeneficiaryModification = response.data.jsonDataModificationBeneficiary
        return when {
            // Field errors take precedence over everything else; they are keyed by field name, so
            // if a name appears twice the last error code is kept.
            !jsonBeneficiaryModification.listError.isNullOrEmpty() -> {
                BeneficiaryModificationResult.FieldsInputsErrors(jsonBeneficiaryModification.listError.associateBy({ it.fieldName }, { it.errorCode }))
            }
            // A null or empty transaction id means success; a present id means strong
            // authentication is still needed for that transaction.
            jsonBeneficiaryModification.transactionId.isNullOrEmpty() -> {
                BeneficiaryModificationResult.Success(
                        BeneficiaryModification(jsonBeneficiaryModification.beneficiaryId, jsonBeneficiaryModification.transactionId, jsonBeneficiaryModification.transactionDate)
                )
            }
            else -> {
                BeneficiaryModificationResult.NeedStrongAuthentication(jsonBeneficiaryModification.beneficiaryId, jsonBeneficiaryModification.transactionId)
            }
        }
    }
}
