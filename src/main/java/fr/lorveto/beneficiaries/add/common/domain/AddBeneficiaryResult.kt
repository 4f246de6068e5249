package fr.lorveto.beneficiaries.add.common.domain

import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * The three outcomes of adding a beneficiary: created, rejected per field, or failed on the
 * network.
 */
sealed class AddBeneficiaryResult {
    /**
     * transactionId is nullable and may be absent even when the add succeeded.
     */
    data class Success(val beneficiaryId: String, val transactionId: String?) : AddBeneficiaryResult()
    data class FieldsInputsErrors(val fieldsErrors: Map<String, String>) : AddBeneficiaryResult()
    data class Failure(val exception: BnpNetworkException) : AddBeneficiaryResult()
}
