/*
 * Immutable data for one support entry of a sell recommendation; all six fields, including the
 * quantity and the values, are Strings.
 */
package net.norvemex.mescomptes.recommendations.viewmodel

data class SellRecommendationSupportViewModel(
        val id: String,
        val label: String,
        val code: String,
        val quantity: String,
        val stockValue: String,
        val decreaseValue: String
)
