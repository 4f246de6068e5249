/*
 * Forwards the screen's two user actions to the interactor: loading the recap and validating the
 * simulation.
 */
package fr.lorveto.personalloan.nonpoka.contreproposition.infrastructure

import fr.lorveto.personalloan.nonpoka.contreproposition.interactor.ContrePropositionInteractor

class ContrePropositionController(private val interactor: ContrePropositionInteractor) {

    fun load() = interactor.loadRecap()

    fun validate() = interactor.validateSimulation()

}
