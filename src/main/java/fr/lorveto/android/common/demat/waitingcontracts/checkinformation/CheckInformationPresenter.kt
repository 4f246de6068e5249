/*
 * Pushes a contract's contact details and update outcomes to the view. Network exceptions are
 * converted into error display models through the error provider.
 */
package fr.lorveto.android.common.demat.waitingcontracts.checkinformation

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.waitingcontracts.ContractUserInformation
import fr.lorveto.core.interactors.demat.waitingcontracts.ContactUpdatePresenter
import fr.lorveto.shared.network.exception.BnpNetworkException

class CheckInformationPresenter(
		private val view: CheckInformationView,
		private val errorPresenter: ErrorProvider
) : ContactUpdatePresenter {

	override fun showContract(information: ContractUserInformation) {
		// The first mail and phone are always shown, so an empty list throws
		// IndexOutOfBoundsException. The full lists are shown only when they hold two or more
		// entries.
		view.showMail(information.mails[0])
		view.showPhone(information.phones[0])

		if (information.mails.size > 1) view.showMails(information.mails)
		if (information.phones.size > 1) view.showPhones(information.phones)
	}

	override fun showError(e: BnpNetworkException) = view.showError(errorPresenter.toError(e))

	override fun showUpdateSuccess() = view.hideLoading()
}
