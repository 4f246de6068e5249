/*
 * Repository that never contacts a service: every call throws a BusinessRuleException whose code
 * is derived from the string given at construction.
 */
package fr.lorveto.transfer.beneficiary.codedemand.repository

import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.exception.ServiceException
import fr.lorveto.transfer.beneficiary.codedemand.domain.BeneficiaryCodeDemand
import fr.lorveto.transfer.beneficiary.codedemand.domain.BeneficiaryCodeDemandResponse

class ErrorCodeDemandRepository(private val codeFromUserId: String) : BeneficiaryCodeDemandRepository {

    @Throws(ServiceException::class)
    override fun requestCode(beneficiaryCodeDemand: BeneficiaryCodeDemand): BeneficiaryCodeDemandResponse {
        // The first character acts as a sign flag and the rest as the number, so "1042" gives -42
        // and "0042" gives 42; an empty string or non-digit rest makes substring or toInt throw
        // instead.
        var errorCode = codeFromUserId.substring(1).toInt()
        // A leading "1" marks a negative error code
        if (codeFromUserId.startsWith("1")) errorCode = -errorCode

        throw BusinessRuleException(
            errorCode,
            "message",
            JsonBeneficiaryCodeDemandResponse.DEFAULT_SERVICE_NAME,
            isGoalError = false
        )
    }
}
