/*
 * Receives the request from LoaderPresenter to display a loader.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.loaders

interface LoaderView {
    fun showLoader()
}
