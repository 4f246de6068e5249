/*
 * Lists the distributions offered for the payment operation of the contract whose id is stored as
 * label in the shared OperationAmounts, so that contract must have been loaded into this state
 * first. With no label, or when the repository returns DistributionsNone, the result is null.
 */
package fr.lorveto.lifeinsurance.interactor.payment

import fr.lorveto.lifeinsurance.domain.LifeInsuranceContractDistribution
import fr.lorveto.lifeinsurance.repository.ContractDistributionsRepository
import fr.lorveto.lifeinsurance.repository.ContractOperationParam
import fr.lorveto.lifeinsurance.repository.DistributionsResult
import fr.lorveto.lifeinsurance.repository.OperationAmounts

class PaymentOptionsInteractor(
        private val contractDistributionsRepository: ContractDistributionsRepository,
        private val inMemoryRepository: OperationAmounts
) {

    fun getPaymentOptions(): List<LifeInsuranceContractDistribution>? {
        val param = ContractOperationParam(contractId = inMemoryRepository.label
                ?: return null, operation = "PAYMENT".lowercase())
        return when (val result = contractDistributionsRepository.fetchDistributions(param)) {
            is DistributionsResult.Success -> result.distributions
            DistributionsResult.DistributionsNone -> null
        }
    }
}
