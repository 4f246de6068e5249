/*
 * Passes decoding results to FinancialView: a ready file reference is displayed, and a missing
 * document triggers the view's error state.
 */
package fr.lorveto.profile.financial.infrastructure

import fr.lorveto.shared.android.providers.FileReference

class FinancialPresenter internal constructor(
    private val view: FinancialView
) {

    fun onDocumentReady(fileReference: FileReference) {
        view.showDocument(fileReference)
    }

    fun onDocumentUnavailable() {
        view.showError()
    }

}
