/*
 * Fetches recommendations from the repository by code; findRecommendation returns the first whose
 * id matches and otherwise throws RecommendationNotFoundException.
 */
package fr.lorveto.core.interactors.recommendation

import fr.lorveto.core.repository.recommendation.RecommendationRepository

internal open class RecommendationFinder(
    private val repository: RecommendationRepository
) {

    open fun findRecommendation(id: String, code: String) = repository.getRecommendations(code).firstOrNull { it.id == id }
        ?: throw RecommendationNotFoundException()

    internal open fun listRecommendations(codeIsin: String) = repository.getRecommendations(codeIsin)
}
