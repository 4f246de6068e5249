/*
 * Defines the contact-check screen's calls: single or multiple mails and phones, errors, and
 * hiding loading.
 */
package fr.lorveto.android.common.demat.waitingcontracts.checkinformation

import fr.lorveto.shared.error.ErrorDisplayModel

interface CheckInformationView {
	fun showPhones(phones: List<String>)
	fun showPhone(phone: String)
	fun showError(error: ErrorDisplayModel)
	fun hideLoading()
	fun showMail(mail: String)
	fun showMails(mails: List<String>)
}
