/*
 * Maps two calls onto SimulationValidationView: refreshSimulation shows validation success, and
 * openProject passes the project id to showValidationError.
 */
package fr.lorveto.personalloan.poka.infrastructure

import fr.lorveto.personalloan.simulation.infrastructure.SimulationValidationView

class SimulationViewPresenter(private val view: SimulationValidationView) {

    fun refreshSimulation() {
        view.showValidationSuccess()
    }

    fun openProject(projectId: String) {
        view.showValidationError(projectId)
    }

}
