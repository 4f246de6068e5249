/*
 * Outcome of a RAC fetch: either the parsed items or a failure with no detail.
 */
package fr.lorveto.personalloan.rac.repository

import fr.lorveto.personalloan.rac.domain.PersonalLoanRac

sealed interface RacResult {
    data class Success(val personalLoanRac: List<PersonalLoanRac>) : RacResult
    object Failure : RacResult
}
