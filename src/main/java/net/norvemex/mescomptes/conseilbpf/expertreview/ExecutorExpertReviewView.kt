package net.norvemex.mescomptes.conseilbpf.expertreview

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.shared.error.ErrorDisplayModel
import java.util.concurrent.Executor

/**
 * Posts each view call to the executor (the main thread); it reaches the view attached when it
 * runs, and is dropped when none is.
 */
class ExecutorExpertReviewView(private val executor: Executor) : ExpertReviewView, ValueHolder<ExpertReviewView> {

    private var view: ExpertReviewView? = null

    override fun getDecorated(): ExpertReviewView? = view

    override fun setValue(value: ExpertReviewView?) {
        view = value
    }

    override fun showExpertReview(expertReview: String) {
        executor.execute { view?.showExpertReview(expertReview) }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        executor.execute { view?.showError(errorDisplayModel) }
    }
}
