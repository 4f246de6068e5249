/*
 * Domain result of an eligibility check; indTypeClient is optional.
 */
package fr.lorveto.personalloan.eligibility.domain

data class PersonalLoanEligibility(
    val isPreAccepted: Boolean,
    val projectId: String,
    val processType: String,
    val indTypeClient: String?
)
