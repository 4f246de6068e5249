/*
 * Loads a contract's contact details for display and sends edited mail and phone values back. The
 * presenter gets either the result or the network error. An update first re-reads the contract so
 * it can compare against the current values.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.shared.network.exception.BnpNetworkException

class ContactUpdateInteractor(
    private val repository: CheckInformationRepository,
    private val presenter: ContactUpdatePresenter,
    private val updateRepository: ContactUpdateRepository
) {

    fun loadContract(contractId: String) {
        try {
            val contractInfo = repository.getContractInformation(contractId)
            presenter.showContract(contractInfo)
        } catch (e: BnpNetworkException) {
            presenter.showError(e)
        }
    }

    fun updateContactInfo(mail: String, phone: String, contractId: String) {
        try {
            // Only index 0 of mails and phones is compared, so each list needs at least one entry.
            val contractInfo = repository.getContractInformation(contractId)
            // Only the values that differ from the first stored ones are sent
            if (contractInfo.mails[0] != mail && contractInfo.phones[0] != phone) {
                updateRepository.updateContact(contractId, mail, phone)
            } else if (contractInfo.mails[0] != mail) {
                updateRepository.updateContact(contractId, mail, null)
            } else if (contractInfo.phones[0] != phone) {
                updateRepository.updateContact(contractId, null, phone)
            }
            // Success is reported even when both values matched and nothing was sent. An update
            // that changes only the phone sends (contractId, null, phone).
            presenter.showUpdateSuccess()
        } catch (e: BnpNetworkException) {
            presenter.showError(e)
        }
    }
}
