/*
 * Passes the request to show the confirmation straight to the view.
 */
package fr.lorveto.transfer.history.editconfirmation.infrastructure

class EditConfirmationPresenter(
    private val view: EditConfirmationView
) {
    fun displayConfirmation() {
        view.showConfirmation()
    }
}
