package fr.lorveto.personalloan.representativesample.repository

import fr.lorveto.personalloan.representativesample.domain.RepresentativeSample

/**
 * Failure carries no detail, so callers cannot tell a timeout from other network errors.
 */
internal sealed class PersonalLoanRepresentativeSampleResult {
    data class Success(
        val representativeSamples: List<RepresentativeSample>,
    ) : PersonalLoanRepresentativeSampleResult()

    object Failure : PersonalLoanRepresentativeSampleResult()
}
