/*
 * Displays a contract's user information with a list of string pairs, or the network error that
 * prevented loading it.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.waitingcontracts.ContractUserInformation
import fr.lorveto.shared.network.exception.BnpNetworkException

interface CheckInformationPresenter {
    fun showContractInfo(contractInfo: ContractUserInformation, information: List<Pair<String, String>>)
    fun showError(exception: BnpNetworkException)
}
