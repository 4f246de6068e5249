/*
 * Decides whether a contract needs polling and reports the outcome through the presenter.
 * checkContract stores the id in the shared ConsentSelection, checks acceptance and fetches the
 * status once. It then hands off to pollUntilSigned, which repeats pause, cache clear and fetch
 * until isPollingNeeded is false, IN_SIGNATURE appears or the iteration cap is reached. All of
 * this runs synchronously on the caller's thread, and the pauses block that thread.
 */
package fr.lorveto.econsentement.longpolling.interactor

import fr.lorveto.core.entity.waitingcontracts.ContractStatus
import fr.lorveto.core.entity.waitingcontracts.ContractSubStatus
import fr.lorveto.core.entity.waitingcontracts.WaitingContractStatus
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractCheckRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractDataRepository
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.econsentement.longpolling.infrastructure.LongPollingPresenter
import fr.lorveto.shared.network.exception.BnpNetworkException

class LongPollingInteractor(
    private val statusRepository: ContractDataRepository,
    private val isSelfCareRepository: ContractCheckRepository,
    private val inMemoryRepository: ConsentSelection,
    private val delayManager: Delayer,
    val presenter: LongPollingPresenter
) {

    fun checkContract(contractId: String) {
        try {
            // Stored before any network call, so the id is kept even when a later call throws.
            inMemoryRepository.contractId = contractId

            val isContractSelfCare = isSelfCareRepository.isAccepted(contractId)
            if (isContractSelfCare) {
                // Fetch the current status of the contract
                val response = statusRepository.getContractData(contractId)

                // If the status is IN_SIGNATURE stop here, else start polling
                when (response.status) {
                    ContractStatus.IN_SIGNATURE -> presenter.onPollingError()
                    else -> pollUntilSigned(contractId, response)
                }
            } else {
                presenter.onPollingError()
            }
        } catch (exception: BnpNetworkException) {
            // A BnpNetworkException from any fetch here or during polling ends in onPollingResult,
            // the same call made on normal completion.
            presenter.onPollingResult()
        }
    }

    private fun pollUntilSigned(contractId: String, initial: WaitingContractStatus) {
        var response = initial

        // Counts the fetches made after the initial one. With MAX_ITERATION 5 and DEFAULT_TIME
        // 15000, the pauses alone add up to at most 75000 ms.
        var iteration = 0
        while (isPollingNeeded(response) && iteration < MAX_ITERATION) {

            // increment iteration
            iteration++

            // Pause for DEFAULT_TIME ms, invalidate cache and get result
            delayManager.pause(DEFAULT_TIME)
            statusRepository.clearCache(contractId)

            response = statusRepository.getContractData(contractId)

            // Stop polling once the contract is in signature
            if (response.status == ContractStatus.IN_SIGNATURE) {
                presenter.onPollingError()
                return
            }
        }

        // Reached once polling is no longer needed or after MAX_ITERATION iterations
        presenter.onPollingResult()
    }

    /**
     * True only for IN_PREPARATION with sub-status STARTED. Any other pair, such as IN_PREPARATION
     * with a different sub-status, makes pollUntilSigned skip the loop and call onPollingResult
     * without waiting.
     */
    internal fun isPollingNeeded(response: WaitingContractStatus): Boolean {
        return response.status == ContractStatus.IN_PREPARATION &&
            response.subStatus == ContractSubStatus.STARTED
    }

    companion object {
        const val DEFAULT_TIME = 15000L
        const val MAX_ITERATION = 5
    }
}
