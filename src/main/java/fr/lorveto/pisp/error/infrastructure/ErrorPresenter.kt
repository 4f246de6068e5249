/*
 * Turns each error kind into a PispErrorVieModel built from a fixed pair of title and message ids
 * taken from PispResourceIds. Close and redirect requests go straight to the ErrorView.
 */
package fr.lorveto.pisp.error.infrastructure

import fr.lorveto.pisp.PispResourceIds

class ErrorPresenter(val view: ErrorView) {

    /**
     * Both ids go into the view model unchanged, title first and then message.
     */
    fun showError(titleStringRes: Int, messageStringRes: Int) = view.showError(PispErrorVieModel(titleStringRes, messageStringRes))

    fun showCancellationError() = showError(PispResourceIds.CANCELLATION_TITLE, PispResourceIds.CANCELLATION_MESSAGE)

    fun showExpiryError() = showError(PispResourceIds.EXPIRY_TITLE, PispResourceIds.EXPIRY_MESSAGE)

    fun close() = view.close()

    fun showWrongCodeError() = showError(PispResourceIds.WRONG_CODE_TITLE, PispResourceIds.WRONG_CODE_MESSAGE)

    fun showTechnicalError() = showError(PispResourceIds.TECHNICAL_TITLE, PispResourceIds.TECHNICAL_MESSAGE)

    fun redirect(redirectUrl: String) = view.redirect(redirectUrl)
}
