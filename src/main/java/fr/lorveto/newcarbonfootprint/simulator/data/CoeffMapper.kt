/*
 * Function object used by loadCoeff that copies both response numbers, coefficient and
 * carbonToEuro, into a CarbonContributionCoefficient; it never yields Unavailable.
 */
package fr.lorveto.newcarbonfootprint.simulator.data

import fr.lorveto.newcarbonfootprint.simulator.domain.CarbonContributionCoefficient

object CoeffMapper :
    (JsonCoeffContributionResponse) -> CoeffResult.Success {

    override fun invoke(response: JsonCoeffContributionResponse): CoeffResult.Success {
        return CoeffResult.Success(
            CarbonContributionCoefficient(
                coefficient = response.coefficient,
                carbonToEuro = response.carbonToEuro
            )
        )
    }
}
