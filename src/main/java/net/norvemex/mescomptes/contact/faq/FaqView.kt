/*
 * Receives either the mapped question list or an error model; FaqActivity implements it.
 */
package net.norvemex.mescomptes.contact.faq

import fr.lorveto.shared.error.ErrorDisplayModel

interface FaqView {
    fun showQuestions(questions: List<QuestionViewModel>)
    fun showError(errorDisplayModel: ErrorDisplayModel)
}
