/*
 * Receives the contract details output: the contract shown as signed or unsigned, an optional
 * status message, the signed file, the loader dismissal, or a network error.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.entity.waitingcontracts.ContractDisplayInitInformation
import fr.lorveto.shared.network.exception.BnpNetworkException

interface ContractDetailsPresenter {
    fun showError(exception: BnpNetworkException)

    fun showStatusMessage(statusMessage: String?)

    fun showUnsignedContract(contract: ContractDisplayInitInformation)

    fun showSignedFile(file: FileReference)

    fun showSignedContract(contract: ContractDisplayInitInformation)

    fun hideLoader()
}
