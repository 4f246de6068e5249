/*
 * Lists the three outcomes a search can display: an error, no results, or a list of questions.
 */
package net.norvemex.mescomptes.contact.faq.search

import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.contact.faq.QuestionViewModel

interface FaqSearchView {
    fun showError(errorDisplayModel: ErrorDisplayModel)

    fun showNoResults()

    fun showResults(questions: List<QuestionViewModel>)
}
