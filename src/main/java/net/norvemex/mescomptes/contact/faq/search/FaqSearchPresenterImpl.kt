/*
 * Turns a search interactor result into calls on FaqSearchView: a success with questions becomes a
 * list of QuestionViewModel, an empty success becomes showNoResults, and a failure's exception is
 * converted by ErrorProvider into an error model for showError.
 */
package net.norvemex.mescomptes.contact.faq.search

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.costumerjourneymecontent.faq.domain.Question
import fr.lorveto.costumerjourneymecontent.faq.search.interactor.FaqSearchInteractor
import fr.lorveto.costumerjourneymecontent.faq.search.interactor.FaqSearchPresenter
import net.norvemex.mescomptes.contact.faq.QuestionViewModel

class FaqSearchPresenterImpl(
        private val view: FaqSearchView,
        private val errorPresenter: ErrorProvider
) : FaqSearchPresenter {

    /**
     * A result that is neither Success nor Failure produces no view call.
     */
    override fun present(response: FaqSearchInteractor.SearchResult) {
        if (response is FaqSearchInteractor.SearchResult.Success) {
            showResults(response)
        } else if (response is FaqSearchInteractor.SearchResult.Failure) {
            view.showError(errorPresenter.toError(response.exception))
        }
    }

    private fun showResults(response: FaqSearchInteractor.SearchResult.Success) {
        if (response.questions.isNotEmpty()) {
            view.showResults(response.questions.toQuestions())
        } else {
            view.showNoResults()
        }
    }

    /**
     * Keeps the order of the domain list, copying label, answer and tracking code one to one.
     */
    private fun List<Question>.toQuestions(): List<QuestionViewModel> =
            map { question ->
                QuestionViewModel(question.label, question.answer, question.trackingCode)
            }
}
