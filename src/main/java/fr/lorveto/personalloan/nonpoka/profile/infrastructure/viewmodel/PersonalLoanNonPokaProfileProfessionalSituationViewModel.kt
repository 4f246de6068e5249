/*
 * Bundles selectable activity, profession and contract option lists with a separately stored
 * boolean for activity selection.
 */
package fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel

data class PersonalLoanNonPokaProfileProfessionalSituationViewModel(
    val activities: List<PersonalLoanNonPokaProfileFieldViewModel>,
    val professions: List<PersonalLoanNonPokaProfileFieldViewModel>,
    val contracts: List<PersonalLoanNonPokaProfileFieldViewModel>,
    val isActivitySelected: Boolean
)
