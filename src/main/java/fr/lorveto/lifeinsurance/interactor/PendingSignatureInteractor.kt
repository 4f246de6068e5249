/*
 * Loads the pending signatures of one contract and wraps them in LifeInsurancePending; a failed
 * fetch becomes LifeInsurancePendingNone, so callers see no pending signatures rather than an
 * error.
 */
package fr.lorveto.lifeinsurance.interactor

import fr.lorveto.lifeinsurance.repository.PendingSignaturesRepository
import fr.lorveto.lifeinsurance.repository.PendingSignaturesResult

class PendingSignatureInteractor(private val pendingSignatureRepository: PendingSignaturesRepository) {
    fun loadPendingSignature(contractId: String): LifeInsurancePending {
        return when (val result = pendingSignatureRepository.loadPendingSignatures(contractId)) {
            is PendingSignaturesResult.PendingSignaturesSuccess -> LifeInsurancePending.LifeInsurancePendingAvailable(result.pendingSignatures)
            is PendingSignaturesResult.PendingSignaturesFailure -> LifeInsurancePending.LifeInsurancePendingNone
        }
    }
}
