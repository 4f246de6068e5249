package net.norvemex.mescomptes.conseilbpf.expertreview

import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * What the expert review screen shows: the review of one recommendation, or an error.
 */
interface ExpertReviewView {

    fun showExpertReview(expertReview: String)

    fun showError(errorDisplayModel: ErrorDisplayModel)
}
