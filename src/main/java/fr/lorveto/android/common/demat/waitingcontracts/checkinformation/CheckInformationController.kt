/*
 * Forwards contact actions to the update interactor: requestInformation loads the contract, and
 * submitContactInformation passes mail, phone and contract id in that order.
 */
package fr.lorveto.android.common.demat.waitingcontracts.checkinformation

import fr.lorveto.core.interactors.demat.waitingcontracts.ContactUpdateInteractor

class CheckInformationController(private val interactor: ContactUpdateInteractor) : CheckInformationActions {

    override fun requestInformation(contractId: String) = interactor.loadContract(contractId)

    override fun submitContactInformation(mail: String, phone: String, contractId: String) =
            interactor.updateContactInfo(mail, phone, contractId)

}
