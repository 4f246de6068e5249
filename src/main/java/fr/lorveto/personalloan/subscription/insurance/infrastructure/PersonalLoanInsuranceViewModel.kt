/*
 * Holds display-ready insurance data; both monthly-cost strings are null when the monthly amount
 * is zero.
 */
package fr.lorveto.personalloan.subscription.insurance.infrastructure

data class PersonalLoanInsuranceViewModel(
    val codeAssurance: String,
    val libelleAssurance: String,
    val mensualiteAssurance: String?,
    val mensualiteAssuranceA11Y: String?,
    val assurancePreconisee: Boolean,
    val isSelected: Boolean
)
