/*
 * Outcome of a simulation request: the list of simulations, or a single stateless Failure.
 */
package fr.lorveto.personalloan.simulation.repository

import fr.lorveto.personalloan.simulation.domain.PersonalLoanSimulation

sealed class SimulationResult {
    data class Success(
        val simulations: List<PersonalLoanSimulation>
    ) : SimulationResult()

    object Failure : SimulationResult()
}
