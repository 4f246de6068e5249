/*
 * Requests an activation code for a beneficiary through the repository and turns the repository's
 * answer into a BeneficiaryActivation, letting any ServiceException from the repository propagate.
 */
package fr.lorveto.transfer.beneficiary.codedemand.interactor

import fr.lorveto.shared.network.exception.ServiceException
import fr.lorveto.transfer.beneficiary.codedemand.domain.BeneficiaryCodeDemand
import fr.lorveto.transfer.beneficiary.codedemand.domain.BeneficiaryCodeDemandResponse
import fr.lorveto.transfer.beneficiary.codedemand.repository.BeneficiaryCodeDemandRepository
import fr.lorveto.transfer.beneficiary.common.BeneficiaryActivation

open class BeneficiaryCodeDemandInteractor(val repository: BeneficiaryCodeDemandRepository) {
    @Throws(ServiceException::class)
    open fun execute(beneficiaryCodeDemand: BeneficiaryCodeDemand): BeneficiaryActivation {
        val response: BeneficiaryCodeDemandResponse = repository.requestCode(beneficiaryCodeDemand)

        // When the response carries no beneficiary id, the id from the demand is used instead,
        // while the KeyPass transaction id is passed on as received and may be null.
        return BeneficiaryActivation(
            idBeneficiary = response.idBeneficiary
                ?: beneficiaryCodeDemand.beneficiaryId,
            idKeyPassTransaction = response.idKeyPassTransaction
        )
    }
}
