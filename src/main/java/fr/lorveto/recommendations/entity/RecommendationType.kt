/*
 * Kinds of recommendation, shared by Recommendation and RecommendationConfiguration.
 */
package fr.lorveto.recommendations.entity

enum class RecommendationType {
    PURCHASE,
    SELL,
    ARBITRATION,
    INFORMATION
}
