/*
 * Maps a return code through PermanentTransferErrorMapper to a title and message pair for the
 * view, and falls back to the generic error display when no mapping exists.
 */
package fr.lorveto.transfer.history.permanent.infrastructure

import fr.lorveto.transfer.common.PermanentTransferErrorMapper

class PermanentHistoryErrorPresenter (
    private val helper: PermanentTransferErrorMapper,
    private val view: PermanentHistoryErrorView
) {

    fun showErrorMessage(errorCode: String) {
        val error = helper.mapReturnCode(errorCode)
        // A null from mapReturnCode leads to the same generic display that onGenericError uses.
        if (error != null) {
            view.displaySpecificError(error.titleId, error.errorMessageId)
        } else {
            view.displayError()
        }
    }

    fun onGenericError() {
        view.displayError()
    }

}
