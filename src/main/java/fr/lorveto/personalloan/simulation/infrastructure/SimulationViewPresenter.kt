package fr.lorveto.personalloan.simulation.infrastructure

/**
 * Presenter for the simulation screen; forwards calls to its view.
 */
class SimulationViewPresenter(private val view: SimulationView) {

	/**
	 * Both methods delegate to the view with no logic of their own.
	 */
	fun showError() = view.showError()

	fun showNextStep() = view.showNextStep()
}
