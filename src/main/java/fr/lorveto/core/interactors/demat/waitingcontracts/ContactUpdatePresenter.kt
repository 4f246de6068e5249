/*
 * Receives the loaded contract, the confirmation of a contact update, or the network error from
 * either step.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.waitingcontracts.ContractUserInformation
import fr.lorveto.shared.network.exception.BnpNetworkException

interface ContactUpdatePresenter {
    fun showContract(contract: ContractUserInformation)
    fun showUpdateSuccess()
    fun showError(exception: BnpNetworkException)
}
