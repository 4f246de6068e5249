/*
 * Relays calls from the consent interactor to the view. Each method calls the matching view method
 * with no logic or state, so the view alone decides how each status looks.
 */
package fr.lorveto.extrabankingservices.details.papernest.infrastructure

class PapernestPresenter(private val view: PapernestView) {

    fun showUnavailable() {
        view.showUnavailable()
    }

    fun setPapernestVisible(shouldShowPapernest: Boolean) {
        view.setPapernestVisible(shouldShowPapernest)
    }

    fun showActive() {
        view.showActive()
    }

    fun showNoConsent() {
        view.showNoConsent()
    }

    fun showNotGiven() {
        view.showNotGiven()
    }
}
