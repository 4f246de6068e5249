/*
 * Sends a newly chosen mail or phone number for the current contract to the server and copies it
 * into the shared selection only after the call succeeds. Each update sends one field and null for
 * the other.
 */
package fr.lorveto.econsentement.checkuserinformation.interactor

import fr.lorveto.core.interactors.demat.waitingcontracts.ContactUpdateRepository
import fr.lorveto.econsentement.checkuserinformation.infrastructure.SelectionPresenter
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.shared.network.exception.BnpNetworkException

class UpdateUserInformationInteractor(
	private val inMemoryRepository: ConsentSelection,
	private val presenter: SelectionPresenter,
	private val updateRepository: ContactUpdateRepository) {
	
	fun updateMail(mail: String) {
		try {
			// compareTo returns zero only for identical strings, so picking the current mail again
			// sends no request.
			if (mail.compareTo(inMemoryRepository.selectedMail) != 0) {
				updateRepository.updateContact(inMemoryRepository.contractId, mail = mail, phone = null)
				inMemoryRepository.selectedMail = mail
			}
		} catch (e: BnpNetworkException) {
			// On failure the previously stored selection is shown again
			presenter.onMailSelected(inMemoryRepository.selectedMail)
		}
	}
	
	fun updatePhoneNumber(phoneNumber: String) {
		try {
			if (phoneNumber.compareTo(inMemoryRepository.selectedPhoneNumber) != 0) {
				updateRepository.updateContact(inMemoryRepository.contractId, mail = null, phone = phoneNumber)
				inMemoryRepository.selectedPhoneNumber = phoneNumber
			}
		} catch (e: BnpNetworkException) {
			// Shows the stored phone number again in the view after a failed update.
			presenter.onPhoneSelected(inMemoryRepository.selectedPhoneNumber)
		}
	}
}
