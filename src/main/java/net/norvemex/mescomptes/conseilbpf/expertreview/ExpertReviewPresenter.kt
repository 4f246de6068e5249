package net.norvemex.mescomptes.conseilbpf.expertreview

import fr.lorveto.android.common.conseilbpf.common.expertreview.ExpertReviewController
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.repository.conseilbpf.ConseilRepository
import fr.lorveto.shared.network.exception.NetworkException
import java.util.concurrent.Executor

/**
 * Reads the recommendation among the BPF recommendations on the background executor and gives its
 * expert review (the header's review) to the view; a recommendation that is no longer listed is a
 * not-found error, and a failed fetch the error that the error provider gives for it.
 */
class ExpertReviewPresenter(
    private val repository: ConseilRepository,
    private val view: ExpertReviewView,
    private val errorProvider: ErrorProvider,
    private val executor: Executor
) : ExpertReviewController {

    override fun loadExpertReview(recommendationId: String) {
        executor.execute {
            try {
                val recommendation = repository.fetchEntries().map { it.first }.firstOrNull { it.id == recommendationId }
                if (recommendation == null) {
                    view.showError(errorProvider.notFoundError())
                } else {
                    view.showExpertReview(recommendation.recommendationHeader.expertReview)
                }
            } catch (exception: NetworkException) {
                view.showError(errorProvider.toError(exception))
            }
        }
    }
}
