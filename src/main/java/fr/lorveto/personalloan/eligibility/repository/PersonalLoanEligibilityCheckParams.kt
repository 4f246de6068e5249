/*
 * Request body that nests the purpose object under a purpose field.
 */
package fr.lorveto.personalloan.eligibility.repository

import androidx.annotation.Keep

@Keep
data class PersonalLoanEligibilityCheckParams(
    val purpose: PersonalLoanEligibilityPurpose
)
