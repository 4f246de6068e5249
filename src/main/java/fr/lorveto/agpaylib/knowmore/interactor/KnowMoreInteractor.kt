/*
 * When asked, reads the text from the repository and hands it to the presenter, choosing the empty
 * state when nothing comes back.
 */
package fr.lorveto.agpaylib.knowmore.interactor

import fr.lorveto.agpaylib.knowmore.infrastructure.KnowMorePresenter
import fr.lorveto.agpaylib.knowmore.repository.KnowMoreRepository

class KnowMoreInteractor(
    private val presenter: KnowMorePresenter,
    private val repository: KnowMoreRepository
) {

    fun loadContent() {
        val infoKnowMore = repository.loadCachedText()
        // Null means the repository turned a network error into null; an empty string is not null,
        // so it still goes to presentText.
        if (infoKnowMore != null) {
            presenter.presentText(infoKnowMore)
        } else {
            presenter.presentEmpty()
        }
    }

}
