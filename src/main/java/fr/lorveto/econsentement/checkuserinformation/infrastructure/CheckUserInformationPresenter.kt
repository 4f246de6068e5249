/*
 * Turns interactor entities and network errors into view calls. User data becomes a
 * SignProcessCheckUserInformationViewModel of dropdown items, and a BnpNetworkException is mapped
 * through the ErrorProvider before showError is called.
 */
package fr.lorveto.econsentement.checkuserinformation.infrastructure

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.econsentement.checkuserinformation.interactor.SignProcessCheckUserInformationEntity
import fr.lorveto.shared.network.exception.BnpNetworkException

class CheckUserInformationPresenter (
		private val view: CheckUserInformationView,
		private val errorPresenter: ErrorProvider

) {

	fun presentUserInformation(entity: SignProcessCheckUserInformationEntity) {
		view.showUserInformation(
				SignProcessCheckUserInformationViewModel(
						selectedNumber =  toDropDownItem(entity.selectedPhoneNumber),
						phoneNumbers = toDropDownItems(entity.phoneNumbers.toMutableList(), entity.selectedPhoneNumber),
						selectedMail = toDropDownItem(entity.selectedMail),
						mails = toDropDownItems(entity.mails.toMutableList(), entity.selectedMail),
						canSignWithPaper = entity.canSignWithPaper
				)
		)
	}

	fun presentError(exception: BnpNetworkException) {
		view.showError(errorPresenter.toError(exception))
	}

	/**
	 * Appends the selected value when it is missing, so the dropdown always contains it. For
	 * example, ["a","b"] with "c" gives a, b, c, while "a" leaves two items. An empty list yields
	 * only the selection. Callers pass a toMutableList copy, so the entity's lists are left
	 * unchanged.
	 */
	private fun toDropDownItems(list: MutableList<String>, selectedItem: String): List<DropDownItemViewModel> {
		if (!list.contains(selectedItem)) {
			list.add(selectedItem)
		}
		return list.map {toDropDownItem(it)}
	}

	private fun toDropDownItem(value: String) =
			DropDownItemViewModel(
				id = value,
				label = value
			)

}
