/*
 * Three UI states for the insurance lookup: loading first, then either a fetched PersonalLoanRac
 * or empty.
 */
package fr.lorveto.personalloan.rac.displayModel

import fr.lorveto.personalloan.rac.domain.PersonalLoanRac

sealed interface InsuranceRacState {

    object InsuranceRacLoading : InsuranceRacState

    data class InsuranceRacFetched(val personalLoanRac: PersonalLoanRac) : InsuranceRacState

    object InsuranceRacEmpty : InsuranceRacState
}
