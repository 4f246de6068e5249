/*
 * Two simulation outcomes: Success carrying the mapped PersonalLoanSimulation, or a single Failure
 * object with no details.
 */
package fr.lorveto.personalloan.nonpoka.result.repository

import fr.lorveto.personalloan.simulation.domain.PersonalLoanSimulation

sealed class NonPokaSimulationResult {

    data class Success(
        val simulation: PersonalLoanSimulation,
    ) : NonPokaSimulationResult()

    object Failure : NonPokaSimulationResult()

}
