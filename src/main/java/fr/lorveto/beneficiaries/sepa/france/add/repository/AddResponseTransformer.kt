/*
 * Turns the add-beneficiary JSON response into a domain result: success when the server returned a
 * beneficiary id, failure otherwise.
 */
package fr.lorveto.beneficiaries.sepa.france.add.repository

import fr.lorveto.beneficiaries.add.common.domain.AddBeneficiaryResult
import fr.lorveto.beneficiaries.add.common.domain.MissingBeneficiaryIdException
import fr.lorveto.beneficiaries.add.common.repository.JsonAddBeneficiaryResponse

class AddResponseTransformer {
    fun transform(response: JsonAddBeneficiaryResponse): AddBeneficiaryResult {
        val beneficiaryId = response.data.beneficiaryInformation.beneficiaryId
        // The beneficiary id alone decides the outcome and the transaction id is copied as is. A
        // response with a transaction id but a null beneficiary id still yields the DEFAULT
        // MissingBeneficiaryIdException failure.
        return if (beneficiaryId != null) {
            AddBeneficiaryResult.SuccessResult(
                beneficiaryId,
                response.data.beneficiaryInformation.transactionId
            )
        } else {
            AddBeneficiaryResult.FailureResult(MissingBeneficiaryIdException.DEFAULT)
        }
    }
}
