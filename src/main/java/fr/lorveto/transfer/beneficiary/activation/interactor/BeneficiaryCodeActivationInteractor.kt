/*
 * Passes the activation request straight to the repository and turns one business error into a
 * dedicated exception. A BusinessRuleException whose code equals the ghost-case constant, 73, is
 * rethrown as a BeneficiaryCodeActivationException that keeps the original as its cause. A
 * BusinessRuleException with any other code is rethrown unchanged.
 */
package fr.lorveto.transfer.beneficiary.activation.interactor

import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.exception.ServiceException
import fr.lorveto.transfer.beneficiary.activation.domain.BeneficiaryActivationDelay
import fr.lorveto.transfer.beneficiary.activation.repository.BeneficiaryCodeActivation
import fr.lorveto.transfer.beneficiary.activation.repository.BeneficiaryCodeActivationException
import fr.lorveto.transfer.beneficiary.activation.repository.BeneficiaryCodeActivationRepository

open class BeneficiaryCodeActivationInteractor(
    private val repository: BeneficiaryCodeActivationRepository
) {
    @Throws(ServiceException::class, BeneficiaryCodeActivationException::class)
    open fun activateBeneficiary(beneficiaryCodeActivation: BeneficiaryCodeActivation): BeneficiaryActivationDelay? = try {
        repository.requestActivation(beneficiaryCodeActivation)
    } catch (exception: BusinessRuleException) {
        // Exceptions other than BusinessRuleException, such as ServiceException, are not caught
        // here and reach the caller unchanged.
        when (exception.code) {
            BUSINESS_ERROR_CODE_BENEFICIARY_GHOST__CASE -> throw BeneficiaryCodeActivationException(
                exception
            )
            else -> throw exception
        }
    }

    companion object {
        internal const val BUSINESS_ERROR_CODE_BENEFICIARY_GHOST__CASE = 73
    }
}
