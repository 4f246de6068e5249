package fr.lorveto.personalloan.simulation.infrastructure

import fr.lorveto.personalloan.simulation.interactor.SimulationSubmitInteractor

/**
 * Presenter that forwards calls to the simulation interactor.
 */
class SimulationInteractorPresenter(private val interactor: SimulationSubmitInteractor) {

	/**
	 * Runs the interactor directly, with no extra state or error handling here.
	 */
	fun execute() {
		interactor.execute()
	}
}
