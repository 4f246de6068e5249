/*
 * Plain code and label pair, with no JSON mapping or @Keep.
 */
package fr.lorveto.personalloan.nonpoka.profile.parameters.repository

data class PersonalLoanNonPokaCodeLabel(
    val code: String,
    val label: String
)
