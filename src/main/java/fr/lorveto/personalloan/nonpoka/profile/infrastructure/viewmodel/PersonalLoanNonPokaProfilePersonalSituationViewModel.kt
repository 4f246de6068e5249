/*
 * Bundles selectable family-situation and accommodation options, with the number of children held
 * as nullable text.
 */
package fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel

data class PersonalLoanNonPokaProfilePersonalSituationViewModel(
    val familySituations: List<PersonalLoanNonPokaProfileFieldViewModel>,
    val numberOfChildren: String?,
    val accommodations: List<PersonalLoanNonPokaProfileFieldViewModel>
)
