/*
 * Decodes base64 text through the repository and sends the result to the presenter, so each call
 * ends in exactly one presenter callback.
 */
package fr.lorveto.profile.financial.interactor

import fr.lorveto.profile.financial.infrastructure.FinancialPresenter
import fr.lorveto.profile.financial.repository.DocumentRepository

class DocumentInteractor internal constructor(
    private val presenter: FinancialPresenter,
    private val repository: DocumentRepository
) {

    fun loadDocument(base64: String) {
        val fileReference = repository.decodeDocument(base64)
        // Null covers both input that decodes to nothing and a write that threw IOException.
        if (fileReference != null) {
            presenter.onDocumentReady(fileReference)
        } else {
            presenter.onDocumentUnavailable()
        }
    }

}
