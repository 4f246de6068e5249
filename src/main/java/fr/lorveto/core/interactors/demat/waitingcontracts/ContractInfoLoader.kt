/*
 * Shows a contract's user information together with its string pairs, or shows only the error if
 * either fetch fails.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.shared.network.exception.BnpNetworkException

class ContractInfoLoader(
    private val presenter: CheckInformationPresenter,
    private val repository: ContractInfoRepository,
    private val checkInformationRepository: CheckInformationRepository
) {

    fun load(id: String) {
        try {
            // Arguments are evaluated in order, so the pairs are requested only after the user
            // information has arrived.
            presenter.showContractInfo(
                checkInformationRepository.getContractInformation(id),
                repository.getInformation(id)
            )
        } catch (e: BnpNetworkException) {
            presenter.showError(e)
        }
    }

}
