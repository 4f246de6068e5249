/*
 * Describes one selectable option by its code, label and selected state.
 */
package fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel

data class PersonalLoanNonPokaProfileFieldViewModel(val code: String, val label: String, val isSelected: Boolean)
