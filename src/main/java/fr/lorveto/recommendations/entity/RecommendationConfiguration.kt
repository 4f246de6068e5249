/*
 * Pairs an id and its item values with one recommendation type.
 */
package fr.lorveto.recommendations.entity

data class RecommendationConfiguration(
    val id: String,
    val itemValues: List<ItemValue>,
    val recommendationType: RecommendationType
)
