/*
 * Outcome of a representative sample fetch: either Success holding the mapped samples, which may
 * be empty, or Failure carrying no detail.
 */
package fr.lorveto.personalloan.representativesample.repository

import fr.lorveto.personalloan.representativesample.domain.PersonalLoanRepresentativeSample

sealed class PersonalLoanRepresentativeSampleResult {
    data class Success(
        val representativeSamples: List<PersonalLoanRepresentativeSample>,
    ) : PersonalLoanRepresentativeSampleResult()

    object Failure : PersonalLoanRepresentativeSampleResult()
}
