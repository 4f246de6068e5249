/*
 * Supplies the full recommendation list, failing with network or access exceptions; callers do
 * their own filtering.
 */
package fr.lorveto.recommendations.infrastructure

import fr.lorveto.recommendations.entity.Recommendation

interface RecommendationRepository {
    @Throws(RecommendationNetworkException::class, RecommendationAccessException::class)
    fun loadRecommendations(): List<Recommendation>
}
