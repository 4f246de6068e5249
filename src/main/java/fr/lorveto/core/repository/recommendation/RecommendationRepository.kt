/*
 * Contract that returns recommended Support items for an ISIN code, failing with
 * RecommendationException.
 */
package fr.lorveto.core.repository.recommendation

import fr.lorveto.recommendations.entity.Support

interface RecommendationRepository {
    /**
     * Get all Recommendation
     */
    @Throws(RecommendationException::class)
    fun getRecommendations(codeIsin: String) : List<Support>
}
