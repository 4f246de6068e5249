/*
 * Entry point that hands each execute call to the interactor, which chooses the navigation.
 */
package fr.lorveto.transfer.infonofees.infrastruture

import fr.lorveto.transfer.infonofees.interactor.InfoNoFeesInteractor

class InfoNoFeesController(private val interactor: InfoNoFeesInteractor) {

    fun execute() {
        interactor.execute()
    }
}
