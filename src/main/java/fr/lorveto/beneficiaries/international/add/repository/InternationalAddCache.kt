/*
 * Maps the add-beneficiary JSON response to an AddBeneficiaryResult, picking success, field errors
 * or failure from which beneficiary information fields are present.
 */
package fr.lorveto.beneficiaries.international.add.repository

import fr.lorveto.beneficiaries.add.common.domain.AddBeneficiaryResult
import fr.lorveto.beneficiaries.add.common.domain.MissingBeneficiaryIdException
import fr.lorveto.beneficiaries.add.common.repository.JsonAddBeneficiaryResponse

/**
 * Transform [JsonAddBeneficiaryResponse] json objects into [AddBeneficiaryResult] app model objects
 */
class InternationalAddCache {

    fun mapResponse(response: JsonAddBeneficiaryResponse): AddBeneficiaryResult =
        with(response.data.beneficiaryInformation) {
            // A present beneficiary id wins over any error list, and with neither the result is a
            // failure.
            when {
                beneficiaryId != null -> AddBeneficiaryResult.SuccessResult(beneficiaryId, this.transactionId)
                // If field names repeat, associate keeps the last error code for each name.
                listError != null -> AddBeneficiaryResult.FieldsErrorsResult(listError.associate { it.fieldName to it.errorCode })
                else -> AddBeneficiaryResult.FailureResult(MissingBeneficiaryIdException.DEFAULT)
            }
        }
}
