/*
 * Models an eligibility check outcome: Success carries the eligibility, while Error holds no
 * detail about the failure.
 */
package fr.lorveto.personalloan.eligibility.repository

import fr.lorveto.personalloan.eligibility.domain.PersonalLoanEligibility

sealed class EligibilityCheckResult {
    data class Success(val eligibility: PersonalLoanEligibility) : EligibilityCheckResult()
    object Error : EligibilityCheckResult()
}
