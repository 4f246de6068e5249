/*
 * Hands the interactor's outcome straight to the view, either as text or as the empty state.
 */
package fr.lorveto.agpaylib.knowmore.infrastructure

class KnowMorePresenter(private val view: KnowMoreView) {

    fun presentEmpty() {
        view.showEmpty()
    }

    fun presentText(info: String) {
        view.showText(info)
    }

}
