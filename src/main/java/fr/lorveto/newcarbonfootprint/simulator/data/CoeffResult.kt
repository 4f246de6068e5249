/*
 * Outcome of loadCoeff: Success holds the coefficient pair, and Unavailable stands for a network
 * failure.
 */
package fr.lorveto.newcarbonfootprint.simulator.data

import fr.lorveto.newcarbonfootprint.simulator.domain.CarbonContributionCoefficient

sealed class CoeffResult {

    data class Success(
        val carbonContributionCoefficient: CarbonContributionCoefficient
    ) : CoeffResult()

    object Unavailable : CoeffResult()
}
