/*
 * Passes a simulation request straight to SimulationValidationInteractor.execute and adds no logic
 * of its own.
 */
package fr.lorveto.personalloan.poka.infrastructure

import fr.lorveto.personalloan.simulation.interactor.SimulationValidationInteractor

class SimulationInteractorForwarder(private val interactor: SimulationValidationInteractor) {

    fun runSimulation() {
        interactor.execute()
    }

}
