/*
 * Lists the four outcomes of a modification submission: success, a pending strong authentication,
 * per-field input errors keyed by field name, or a network failure carrying its exception.
 */
package fr.lorveto.beneficiaries.modification.repository

import fr.lorveto.beneficiaries.modification.domain.BeneficiaryModification
import fr.lorveto.shared.network.exception.NetworkException

sealed class BeneficiaryModificationResult {
    data class Success(val beneficiaryModification: BeneficiaryModification) : BeneficiaryModificationResult()
    data class NeedStrongAuthentication(val beneficiaryId: String, val transactionId: String) : BeneficiaryModificationResult()
    data class FieldsInputsErrors(val fieldsErrors: Map<String, String>) : BeneficiaryModificationResult()
    data class Failure(val exception: NetworkException) : BeneficiaryModificationResult()
}
