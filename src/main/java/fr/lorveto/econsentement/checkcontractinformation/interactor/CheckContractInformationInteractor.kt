/*
 * Reads contract data through repositories for the contract id held in ConsentSelection and pushes
 * the results to the presenter. Each of the three actions catches NetworkException and routes it
 * to presenter.handleError, so no network failure reaches their callers; isSessionValidFor instead
 * declares the throw. loadInformation combines three reads into one display call, loadSynthesis
 * forwards the synthesis file, and confirmCheck closes the screen once the contract request
 * succeeds.
 */
package fr.lorveto.econsentement.checkcontractinformation.interactor

import fr.lorveto.core.interactors.demat.waitingcontracts.CheckInformationRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractInfoRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractStatusRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.SynthesisRepository
import fr.lorveto.bellaren.network.repository.DuplicateOtpException
import fr.lorveto.econsentement.checkcontractinformation.infrastructure.CheckContractInformationPresenter
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.session.SessionStore

class CheckContractInformationInteractor(private val waitingContractCheckSynthesisRepository: ContractStatusRepository,
                                         private val checkInformationRepository: CheckInformationRepository,
                                         private val essentialInformationRepository: ContractInfoRepository,
                                         private val contractDisplayInitRepository: ContractRepository,
                                         private val waitingContractSynthesisRepository: SynthesisRepository,
                                         private val sessionRepository: SessionStore,
                                         private val inMemoryRepository: ConsentSelection,
                                         private val presenter: CheckContractInformationPresenter) {

    @Throws(NetworkException::class)
    fun isSessionValidFor(contractId: String): Boolean =
            waitingContractCheckSynthesisRepository.isSigned(contractId) && sessionRepository.segment.isSynthesisEnabled()

    fun confirmCheck() {
        try {
            // The returned contract is discarded; only a successful call matters before the screen
            // is dismissed.
            contractDisplayInitRepository.getContract(inMemoryRepository.contractId)
            presenter.onBack()
        } catch (e: NetworkException) {
            // A DuplicateOtpException only hides the loader, with no error shown and no dismissal.
            if (e is DuplicateOtpException) {
                presenter.showNoSynthesis()
            } else {
                presenter.handleError(e)
            }
        }
    }

    fun loadInformation() {
        try {
            val contractId = inMemoryRepository.contractId
            // Arguments are evaluated in order, so a failure in any of the three reads, including
            // the signature check that runs last, aborts the whole display and nothing is shown.
            presenter.displayInformations(
                    checkInformationRepository.getContractInformation(contractId),
                    essentialInformationRepository.getInformation(contractId),
                    isSessionValidFor(contractId)
            )
        } catch (e: NetworkException) {
            presenter.handleError(e)
        }
    }

    fun loadSynthesis() {
        try {
            val contractId = inMemoryRepository.contractId
            presenter.showSynthesisFile(waitingContractSynthesisRepository.getSynthesisFile(contractId))
        } catch (e: NetworkException) {
            presenter.handleError(e)
        }
    }

}
