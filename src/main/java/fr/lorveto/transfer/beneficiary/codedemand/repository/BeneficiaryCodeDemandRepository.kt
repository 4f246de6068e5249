/*
 * Contract for requesting a beneficiary activation code: the interactor calls it, and
 * implementations return a BeneficiaryCodeDemandResponse or throw ServiceException.
 */
package fr.lorveto.transfer.beneficiary.codedemand.repository

import fr.lorveto.shared.network.exception.ServiceException
import fr.lorveto.transfer.beneficiary.codedemand.domain.BeneficiaryCodeDemand
import fr.lorveto.transfer.beneficiary.codedemand.domain.BeneficiaryCodeDemandResponse

interface BeneficiaryCodeDemandRepository {
    @Throws(ServiceException::class)
    fun requestCode(beneficiaryCodeDemand: BeneficiaryCodeDemand): BeneficiaryCodeDemandResponse
}
