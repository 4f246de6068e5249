/*
 * Loads the confirmation screen's data for the contract id held in ConsentSelection and drives
 * ConfirmationPresenter. loadConfirmation fetches the cosignatories and the contract, then picks
 * one of three info presentations. After that it shows the withdrawal period and calls
 * showEmptyState last. A BnpNetworkException at any step stops the sequence and shows an error, so
 * later steps do not run. showSignedContract fetches the signed file and shows either the file or
 * the error.
 */
package fr.lorveto.econsentement.confirmation.interactor

import fr.lorveto.core.entity.waitingcontracts.CosignatoryInformation
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.CosignatoriesRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.SignedContractRepository
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.econsentement.confirmation.infrastructure.ConfirmationPresenter
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore

class ConfirmationInteractor(private val sessionRepository: SessionStore,
                             private val contractRepository: ContractRepository,
                             private val cosignatoriesRepository: CosignatoriesRepository,
                             private val signedContractRepository: SignedContractRepository,
                             private val inMemoryRepository: ConsentSelection,
                             private val presenter: ConfirmationPresenter) {

    companion object {
        /**
         * The contract type must equal this label exactly to take the card path.
         */
        private const val CARD_CONTRACT = "Carte virtuelle"
    }

    fun showSignedContract() {
        try {
            val file = signedContractRepository.getSignedFile(inMemoryRepository.contractId)
            presenter.showFile(file)
        } catch (repositoryException: BnpNetworkException) {
            presenter.showError(repositoryException)
        }
    }

    fun loadConfirmation() {
        try {
            val contractId = inMemoryRepository.contractId
            // The cosignatories are fetched first, so if this call fails, getContract is never
            // called.
            val cosignatories: List<CosignatoryInformation> = cosignatoriesRepository.getCosignatories(contractId)
            val contractInfo = contractRepository.getContract(contractId)
                    // On the card path, the contract number is stored through setRefreshToken and
                    // signature info is shown. The cosignatories are ignored on this path.
                    if (contractInfo.typeContract == CARD_CONTRACT) {
                        sessionRepository.setRefreshToken(contractInfo.numContract)
                        presenter.showSignatureInfo(contractInfo)
                    } else {
                        // An empty list gets the detail heading. Otherwise the signed heading is
                        // followed by the "x of y signed" summary.
                        if (cosignatories.isEmpty()) {
                            presenter.showDetailContractInfo(contractInfo)
                        } else {
                            with(presenter) {
                                showSignedContractInfo(contractInfo)
                                showCosignatories(cosignatories)
                            }
                        }
                    }
            // This runs after every branch. The status message is passed in as the withdrawal
            // period, which the presenter hides when it is null or "0".
            presenter.showWithdrawalPeriod(cosignatoriesRepository.getStatusMessage(contractId))

            // This runs only when all the earlier calls succeeded.
            presenter.showEmptyState()

        } catch (repositoryException: BnpNetworkException) {
            presenter.showError(repositoryException)
        }
    }


}
