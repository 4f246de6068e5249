/*
 * Pairs an id with a quantity, and the quantity is kept as a String.
 */
package net.norvemex.mescomptes.recommendations.viewmodel

data class PurchaseRecommendationQuantityViewModel(
        val id: String,
        val quantity: String) {
}
