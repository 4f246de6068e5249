/*
 * Forwards the outcome of a save to the view's success or error display.
 */
package fr.lorveto.cardupgrade.saveform.infrastructure

class SaveFormPresenter(
    private val view: SaveFormView
) {
    fun notifySuccess() {
        view.showSuccess()
    }

    fun notifyFailure() {
        view.showError()
    }

}
