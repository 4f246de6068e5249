/*
 * Decides whether a list of loan simulations is acceptable: exactly nine entries, every duration
 * drawn from a fixed set of nine month values, durations strictly increasing, exactly one
 * recommended entry, and every eligibility indicator among three accepted codes. isValid runs
 * these checks in that order and stops at the first one that fails.
 */
package fr.lorveto.personalloan.simulation.interactor

import fr.lorveto.personalloan.simulation.domain.PersonalLoanSimulation

class SimulationListValidator {
    fun isValid(simulations: List<PersonalLoanSimulation>): Boolean {
        // Taken together, the size, membership and strict-order checks force the durations to be
        // exactly 12, 24, up to 108, in that order, with no repeats.
        return hasNineSimulations(simulations)
            && allDurationsSupported(simulations)
            && isSortedByDuration(simulations)
            && hasExactlyOneSelected(simulations)
            && allCodesSupported(simulations)
    }

    fun allCodesSupported(simulations: List<PersonalLoanSimulation>): Boolean {
        return simulations.all { productCodes.contains(it.loanEligibilityIndicator) }
    }

    fun allDurationsSupported(simulations: List<PersonalLoanSimulation>): Boolean {
        return simulations.all { durationOptions.contains(it.projectDuration) }
    }

    fun hasExactlyOneSelected(simulations: List<PersonalLoanSimulation>): Boolean {
        return simulations.count { it.isRecommendedSimulation } == 1
    }

    fun hasNineSimulations(simulations: List<PersonalLoanSimulation>): Boolean {
        return simulations.size == 9
    }

    fun isSortedByDuration(simulations: List<PersonalLoanSimulation>): Boolean {
        // Durations must be strictly increasing from one simulation to the next
        return simulations.asSequence()
            .zipWithNext { current, next -> current.projectDuration < next.projectDuration }
            .all { it }
    }

    companion object {
        private val durationOptions = listOf(12, 24, 36, 48, 60, 72, 84, 96, 108)
        private val productCodes = listOf("001", "002", "003")
    }
}
