/*
 * Immutable snapshot of contact choices and options handed to the check-information presenter.
 */
package fr.lorveto.econsentement.checkuserinformation.interactor

data class SignProcessCheckUserInformationEntity(
		val selectedPhoneNumber: String,
		val phoneNumbers: List<String>,
		val selectedMail: String,
		val mails: List<String>,
		val canSignWithPaper: Boolean,
)
