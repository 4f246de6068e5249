/*
 * Asks the repository to generate an SCA for the scaId in PispTransferState and reduces the result
 * to SUCCESS or FAILURE. It presents nothing itself; the caller shows the failure.
 */
package fr.lorveto.pisp.preparation.interactor.delegate

import fr.lorveto.pisp.Outcome
import fr.lorveto.pisp.PispTransferState
import fr.lorveto.pisp.preparation.repository.repositories.ScaGenerationRepository
import fr.lorveto.pisp.preparation.repository.repositories.ScaGenerationResult

class SmsGenerationInteractor (
    private val repository: ScaGenerationRepository,
    private val inMemory: PispTransferState
        ) {
    fun checkSmsGeneration(): Outcome {
        return when (repository.generateSca(inMemory.scaId)) {
            is ScaGenerationResult.Success -> Outcome.SUCCESS
            is ScaGenerationResult.Failure -> Outcome.FAILURE
        }
    }
}
