/*
 * Bundles a title, a date, a header and a list of purchase support rows; the constructor accepts
 * an empty list.
 */
package net.norvemex.mescomptes.recommendations.viewmodel

data class PurchaseRecommendationViewModel(
        val title: String,
        val dateGrid: String,
        val header: RecommendationHeaderViewModel,
        val supports: List<PurchaseRecommendationSupportViewModel>) {
}
