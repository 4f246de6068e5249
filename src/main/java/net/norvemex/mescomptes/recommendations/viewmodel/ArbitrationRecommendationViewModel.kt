/*
 * Bundles a header, one sell support and a list of arbitration supports; numberSupports is a
 * separate String and is not derived from the list's size.
 */
package net.norvemex.mescomptes.recommendations.viewmodel

data class ArbitrationRecommendationViewModel(
        val title: String,
        val dateGrid: String,
        val header: RecommendationHeaderViewModel,
        val sellSupport: SellRecommendationSupportViewModel,
        val affectationSupports: List<ArbitrationSupportViewModel>,
        val numberSupports: String,
        val canAddSupport: Boolean)
