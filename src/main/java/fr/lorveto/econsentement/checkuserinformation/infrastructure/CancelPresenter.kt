/*
 * Handles the user's cancel action by presenting the cancel-contract result first and then
 * reloading the user information.
 */
package fr.lorveto.econsentement.checkuserinformation.infrastructure

import fr.lorveto.econsentement.cancelcontract.interactor.CancelContractInteractor
import fr.lorveto.econsentement.checkuserinformation.interactor.CheckUserInformationInteractor

class CancelPresenter(private val interactor : CheckUserInformationInteractor, private val cancelContractInteractor: CancelContractInteractor) {

	/**
	 * Call when user cancelled the process
	 */
	fun onCancel() {
		// This runs before the reload, so the cancel outcome is presented first.
		cancelContractInteractor.presentResult()
		interactor.loadUserInformation()
	}

}
