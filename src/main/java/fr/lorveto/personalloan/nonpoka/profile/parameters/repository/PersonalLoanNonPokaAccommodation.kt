/*
 * Accommodation choices, held as plain code and label pairs.
 */
package fr.lorveto.personalloan.nonpoka.profile.parameters.repository

data class PersonalLoanNonPokaAccommodation(
    val codeLabelList: List<PersonalLoanNonPokaCodeLabel>
)
