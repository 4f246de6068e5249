/*
 * Asks the generation repository to generate an SCA for the session's scaId and maps the outcome
 * to an AispResult.
 */
package fr.lorveto.app2app.aisp.preparation.interactor.delegate

import fr.lorveto.app2app.aisp.AispResult
import fr.lorveto.app2app.aisp.AispResult.FAILURE
import fr.lorveto.app2app.aisp.AispResult.SUCCESS
import fr.lorveto.app2app.aisp.AispSession
import fr.lorveto.app2app.aisp.preparation.repository.repositories.ScaGenerationRepository
import fr.lorveto.app2app.aisp.preparation.repository.repositories.ScaGenerationResult

/**
 * Delegate checking the SCA status.
 */
class ScaStatusChecker(
    private val repository: ScaGenerationRepository,
    private val inMemory: AispSession
) {

    fun checkStatus() : AispResult {
        // Only the result's type matters here; whatever Success or Failure carries is dropped.
        return when (repository.generateSca(inMemory.scaId)) {
            is ScaGenerationResult.Success -> SUCCESS
            is ScaGenerationResult.Failure -> FAILURE
        }
    }
}
