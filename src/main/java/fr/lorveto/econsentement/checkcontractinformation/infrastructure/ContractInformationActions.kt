/*
 * Maps user actions to interactor calls. cancelAndContinue presents the cancel result before
 * reloading the information, loadInformation calls confirmCheck rather than reloading, and
 * openSynthesis fetches the synthesis file.
 */
package fr.lorveto.econsentement.checkcontractinformation.infrastructure

import fr.lorveto.econsentement.cancelcontract.interactor.CancelContractInteractor
import fr.lorveto.econsentement.checkcontractinformation.interactor.CheckContractInformationInteractor

class ContractInformationActions(
        private val interactor: CheckContractInformationInteractor,
        private val cancelContractInteractor: CancelContractInteractor) {
    fun cancelAndContinue() {
        cancelContractInteractor.presentResult()
        interactor.loadInformation()
    }

    fun openSynthesis() {
        interactor.loadSynthesis()
    }

    fun loadInformation() {
        interactor.confirmCheck()
    }
}
