/*
 * Callbacks for a validation outcome: either an error message or success.
 */
package fr.lorveto.personalloan.simulation.infrastructure

interface SimulationValidationView {
	fun showValidationError(errorMessage: String)
	fun showValidationSuccess()
}
