/*
 * Lists the display callbacks AnotherModePresenter drives: three messages keyed by a connection
 * id, a mapped error, the text model, its visibility and a connecting state.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.anotherMode

import fr.lorveto.shared.error.ErrorDisplayModel

interface AnotherModeView {
    fun showErrorMessage(idConnection: Int)
    fun showWarningMessage(idConnection: Int)
    fun showError(error: ErrorDisplayModel)
    fun setAnotherModeVisible(visible: Boolean)
    fun showAnotherMode(anotherMode: AnotherModeDisplayModel)
    fun showSuccessMessage(idConnection: Int)
    fun showConnecting()
}
