/*
 * Pairs one start cell with a list of finish cells under a single date string.
 */
package net.norvemex.mescomptes.recommendations.viewmodel

data class ConfirmRecommendationViewModel(
        val date: String,
        val start: ResumeCellRecommendationViewModel,
        val finishList: List<ResumeCellRecommendationViewModel>)
