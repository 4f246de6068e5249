/*
 * Passes the view-ready signal to the interactor, which loads and presents the content.
 */
package fr.lorveto.agpaylib.knowmore.infrastructure

import fr.lorveto.agpaylib.knowmore.interactor.KnowMoreInteractor

class KnowMoreController(private val interactor: KnowMoreInteractor) {

    fun onViewReady() {
        interactor.loadContent()
    }

}
