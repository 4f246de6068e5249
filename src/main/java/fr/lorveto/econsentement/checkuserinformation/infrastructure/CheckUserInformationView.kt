/*
 * Receives either a display-ready error or the user-information view model from
 * CheckUserInformationPresenter.
 */
package fr.lorveto.econsentement.checkuserinformation.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface CheckUserInformationView {

	fun showError(error: ErrorDisplayModel)

	fun showUserInformation(userInformation: SignProcessCheckUserInformationViewModel)

}
