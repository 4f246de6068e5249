/*
 * Relays the interactor's show and dismiss decisions to its CguUpdateView.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu.update.infrastructure

class CguUpdatePresenter(private val view: CguUpdateView) {

    fun showCguUpdate() {
        view.displayCguUpdate()
    }

    fun dismissCguUpdate() {
        view.hideCguUpdate()
    }
}
