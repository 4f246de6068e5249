/*
 * Each load request only asks the view to show its loader.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.loaders

class LoaderPresenter(private val view: LoaderView) {

    fun requestLoad() {
        view.showLoader()
    }
}
