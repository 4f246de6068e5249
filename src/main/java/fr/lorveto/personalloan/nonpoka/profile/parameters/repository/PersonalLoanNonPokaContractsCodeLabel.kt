/*
 * Pairs a code and label with three Boolean flags named after CodeLabel's employment strings.
 */
package fr.lorveto.personalloan.nonpoka.profile.parameters.repository

data class PersonalLoanNonPokaContractsCodeLabel(
    val codeLabel: PersonalLoanNonPokaCodeLabel,
    val employerName: Boolean,
    val companyEntryDate: Boolean,
    val endDateWorkContract: Boolean
)
