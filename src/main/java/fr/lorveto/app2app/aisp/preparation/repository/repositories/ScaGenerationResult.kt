/*
 * Outcome of SCA generation, carrying no data in either case.
 */
package fr.lorveto.app2app.aisp.preparation.repository.repositories

sealed class ScaGenerationResult {
    object Success : ScaGenerationResult()
    object Failure : ScaGenerationResult()
}
