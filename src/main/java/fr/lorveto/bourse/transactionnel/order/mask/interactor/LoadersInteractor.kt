/*
 * Asks the loader presenter to start loading when presentLoaders is called; it keeps no state of
 * its own.
 */
package fr.lorveto.bourse.transactionnel.order.mask.interactor

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.loaders.LoaderPresenter

class LoadersInteractor(private val presenter: LoaderPresenter) {

    fun presentLoaders() {
        presenter.requestLoad()
    }

}
