package fr.lorveto.pisp.preparation.repository.repositories

/**
 * Object regrouping all SCA generation results.
 *
 * @property Success Success case.
 * @property Failure Failure case.
 */
sealed class ScaGenerationResult {
    /**
     * Both cases carry no data, so singletons suffice and callers compare by identity.
     */
    object Success : ScaGenerationResult()
    object Failure : ScaGenerationResult()
}
