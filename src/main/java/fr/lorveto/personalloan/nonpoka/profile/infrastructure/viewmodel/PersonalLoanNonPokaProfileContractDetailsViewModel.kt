/*
 * Groups an employer-name field, start and end date fields, and nullable Long minimum and maximum
 * dates.
 */
package fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel

data class PersonalLoanNonPokaProfileContractDetailsViewModel(
    val employerName: ContractDetailsViewModel,
    val startDate: DateViewModel,
    val endDate: DateViewModel,
    val minDate: Long?,
    val maxDate: Long?
)
