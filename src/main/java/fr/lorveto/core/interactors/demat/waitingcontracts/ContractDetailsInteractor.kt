/*
 * Loads either the signed file alone, or the contract, status message and cosignatory list
 * together. Each method runs its calls inside one try block. The first network failure stops the
 * sequence, and only showError reaches the presenter.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.shared.network.exception.BnpNetworkException

class ContractDetailsInteractor(
    private val presenter: ContractDetailsPresenter,
    private val contractRepository: ContractRepository,
    private val signedContractRepository: SignedContractRepository,
    private val cosignatoriesRepository: CosignatoriesRepository,
    private val listPresenter: CosignatoriesPresenter
) {

    fun loadSignedContract(contractId: String) {
        try {
            presenter.showSignedFile(signedContractRepository.getSignedFile(contractId))
        } catch (e: BnpNetworkException) {
            presenter.showError(e)
        }
    }

    fun loadContractDetails(contractId: String) {
        try {
            val list = cosignatoriesRepository.getCosignatories(contractId)
            // An empty cosignatory list shows the contract as unsigned, while one or more entries
            // show it as signed.
            if (list.isEmpty()) {
                presenter.showUnsignedContract(contractRepository.getContract(contractId))
            } else {
                presenter.showSignedContract(contractRepository.getContract(contractId))
            }
            // The status message may be null, and it is forwarded unchanged.
            presenter.showStatusMessage(cosignatoriesRepository.getStatusMessage(contractId))
            listPresenter.showCosignatories(list)
            // This runs only after every earlier step succeeded, and the error path never calls
            // hideLoader.
            presenter.hideLoader()
        } catch (e: BnpNetworkException) {
            presenter.showError(e)
        }
    }
}
