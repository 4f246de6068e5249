/*
 * Passes base64 document text to DocumentInteractor, which decodes it and reports the result
 * through the presenter.
 */
package fr.lorveto.profile.financial.infrastructure

import fr.lorveto.profile.financial.interactor.DocumentInteractor

class FinancialDocumentGateway internal constructor(
    private val interactor: DocumentInteractor
) {

    fun submitDocument(base64: String) {
        interactor.loadDocument(base64)
    }

}
