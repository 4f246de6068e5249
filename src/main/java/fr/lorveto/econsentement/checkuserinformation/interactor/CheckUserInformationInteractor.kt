/*
 * Gathers the contact details and contract summary for the current contract and presents them as
 * one entity for the user to confirm. The contract id comes from the shared selection. Phone and
 * mail choices already stored there win over the server's defaults, so an earlier pick survives a
 * reload. A network failure from either repository goes to the presenter as an error instead.
 */
package fr.lorveto.econsentement.checkuserinformation.interactor

import fr.lorveto.core.interactors.demat.waitingcontracts.CheckInformationRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository
import fr.lorveto.econsentement.checkuserinformation.infrastructure.CheckUserInformationPresenter
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.shared.network.exception.BnpNetworkException

class CheckUserInformationInteractor(
	private val inMemoryRepository: ConsentSelection,
    private val summaryRepository: ContractSummaryRepository,
    private val informationRepository: CheckInformationRepository,
	private val presenter: CheckUserInformationPresenter
) {
	
	// Keeps the stored selection if any, otherwise stores and returns the given default
	private fun resolveSelectedMail(selectedMail: String): String {
		return try {
			inMemoryRepository.selectedMail
		} catch (e: UninitializedPropertyAccessException) {
			inMemoryRepository.selectedMail = selectedMail
			selectedMail
		}
	}
	
	/**
	 * Follows the same rule as for mail: a stored phone number wins, otherwise the given one is
	 * stored and returned.
	 */
	private fun resolveSelectedPhoneNumber(selectedPhoneNumber: String): String {
		return try {
			inMemoryRepository.selectedPhoneNumber
		} catch (e: UninitializedPropertyAccessException) {
			inMemoryRepository.selectedPhoneNumber = selectedPhoneNumber
			selectedPhoneNumber
		}
	}
	
	fun loadUserInformation() {
		try {
			val clientRef = inMemoryRepository.contractId
			val input = informationRepository.getContractInformation(clientRef)
			// Both calls must succeed before anything is presented, so if the summary fails after
			// the information has loaded, only the error is shown.
			val summary = summaryRepository.getContractSummary(clientRef)
			
			presenter.presentUserInformation(
				SignProcessCheckUserInformationEntity(
                    selectedPhoneNumber = resolveSelectedPhoneNumber(input.selectedPhone),
                    phoneNumbers = input.phones,
                    selectedMail = resolveSelectedMail(input.selectedMail),
                    mails = input.mails,
                    canSignWithPaper = summary.havePaper
				)
			)
		} catch (e: BnpNetworkException) {
			presenter.presentError(e)
		}
	}
	
}
