/*
 * As built by CheckUserInformationPresenter, each selected item also appears in its list, and
 * canSignWithPaper is copied from the entity.
 */
package fr.lorveto.econsentement.checkuserinformation.infrastructure

data class SignProcessCheckUserInformationViewModel (

	val selectedNumber: DropDownItemViewModel,
	val phoneNumbers: List<DropDownItemViewModel>,
	val selectedMail: DropDownItemViewModel,
	val mails: List<DropDownItemViewModel>,
	val canSignWithPaper: Boolean

)
