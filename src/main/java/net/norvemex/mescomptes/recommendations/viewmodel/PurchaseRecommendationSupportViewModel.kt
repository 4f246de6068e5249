/*
 * Holds one purchase support row; its values and quantity are Strings, so any arithmetic needs
 * them parsed first.
 */
package net.norvemex.mescomptes.recommendations.viewmodel

data class PurchaseRecommendationSupportViewModel(
        val id: String,
        val label: String,
        val code: String,
        val affectationValue: String,
        val stockValue: String,
        val quantity: String,
        val hasDocument: Boolean
)
