/*
 * Forwards the two selection-load requests straight to the interactor, which reads the stored
 * selection, records it and drives the view. The controller keeps no state of its own.
 */
package fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.infrastucture

import fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.interactor.LoadSelectedListInteractor

class LoadSelectedListController(
        private val interactor: LoadSelectedListInteractor) {

    fun loadSelectedChoice() {
        interactor.submitChoice()
    }

    fun loadSelectedCountry() {
        interactor.submitCountry()
    }
}
