/*
 * Keeps only the integer coefficient and drops carbonToEuro, for loadCoeffValue.
 */
package fr.lorveto.newcarbonfootprint.simulator.data

object CoeffValueMapper :
    (JsonCoeffContributionResponse) -> Int {

    override fun invoke(result: JsonCoeffContributionResponse): Int {
        return result.coefficient
    }
}
