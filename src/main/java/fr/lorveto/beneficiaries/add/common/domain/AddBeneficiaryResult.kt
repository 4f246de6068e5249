/*
 * Outcome of adding a beneficiary: success with its ids, per-field error messages keyed by string,
 * or a network failure.
 */
package fr.lorveto.beneficiaries.add.common.domain

import fr.lorveto.shared.network.exception.BnpNetworkException

sealed class AddBeneficiaryResult {
    /**
     * transactionId may be null even when beneficiaryId is present.
     */
    data class SuccessResult(val beneficiaryId: String, val transactionId: String?) : AddBeneficiaryResult()
    data class FieldsErrorsResult(val fieldsErrors: Map<String, String>) : AddBeneficiaryResult()
    data class FailureResult(val exception: BnpNetworkException) : AddBeneficiaryResult()
}
