/*
 * Forwards each call unchanged to the same-named method of the wrapped InitialisationView, with no
 * added logic or state.
 */
package fr.lorveto.cardupgrade.initialisation.infrastructure

class InitialisationViewDelegate(
    private val view: InitialisationView
) {

    fun showLoading() {
        view.showLoading()
    }

    fun hideLoading() {
        view.hideLoading()
    }

    fun showError(error: String) {
        view.showError(error)
    }

    fun showEmptyState() {
        view.showEmptyState()
    }
}
