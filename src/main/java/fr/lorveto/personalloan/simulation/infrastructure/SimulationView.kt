/*
 * Callbacks for the simulation screen: show an error or move to the next step.
 */
package fr.lorveto.personalloan.simulation.infrastructure

interface SimulationView {
	fun showError()

	fun showNextStep()
}
