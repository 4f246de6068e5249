/*
 * Combines a title, a date string, a header and a list of support entries into one immutable
 * value.
 */
package net.norvemex.mescomptes.recommendations.viewmodel

data class SellRecommendationViewModel(
    val title: String,
    val dateGrid: String,
    val header: RecommendationHeaderViewModel,
    val supports: List<SellRecommendationSupportViewModel>
)
