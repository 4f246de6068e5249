package fr.lorveto.android.common.conseilbpf.common.expertreview

/**
 * Calls from the expert review screen.
 */
interface ExpertReviewController {

    /**
     * Looks the recommendation up and has its expert review shown, or an error.
     */
    fun loadExpertReview(recommendationId: String)
}
