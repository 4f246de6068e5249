/*
 * Turns the FAQ interactor's result into calls on FaqView. Success maps the domain questions to
 * view models, and both failure kinds go through ErrorProvider to become an error display model.
 */
package net.norvemex.mescomptes.contact.faq

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.costumerjourneymecontent.faq.domain.Question
import fr.lorveto.costumerjourneymecontent.faq.interactor.FaqPresenter as FaqPresenterApi
import fr.lorveto.costumerjourneymecontent.faq.interactor.FaqQuestionsInteractor

class FaqPresenter(val view: FaqView, val errorPresenter: ErrorProvider) : FaqPresenterApi {

    override fun present(response: FaqQuestionsInteractor.QuestionsResult) {
        // RepositoryFailure and ArgumentFailure are handled the same way; only the exception they
        // carry differs.
        when (response) {
            is FaqQuestionsInteractor.QuestionsResult.Success -> {
                showQuestions(response.questions)
            }
            is FaqQuestionsInteractor.QuestionsResult.RepositoryFailure -> {
                showError(response.exception)
            }
            is FaqQuestionsInteractor.QuestionsResult.ArgumentFailure -> {
                showError(response.exception)
            }
        }
    }

    fun showError(e: Throwable) {
        view.showError(errorPresenter.toError(e))
    }

    fun showQuestions(questions: List<Question>) {
        view.showQuestions(questions.toQuestions())
    }

    fun List<Question>.toQuestions(): List<QuestionViewModel> {
        // Copies label, answer and trackingCode one to one and keeps the order; an empty list
        // yields an empty list.
        return map { question ->
            QuestionViewModel(question.label, question.answer, question.trackingCode)
        }
    }
}
