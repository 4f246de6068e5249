/*
 * Passes the filled or empty outcome to the CheckingView, with one view call per method.
 */
package fr.lorveto.transfer.configuration.additionaldata.checking.infrastructure

class CheckingPresenter(
    private val view: CheckingView,
) {
    fun showFilled() {
        view.showFilled()
    }

    fun showEmpty() {
        view.showEmpty()
    }
}
