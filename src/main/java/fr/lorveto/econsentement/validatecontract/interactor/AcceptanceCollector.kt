/*
 * Sends one checkbox's acceptance change to the server and mirrors it on the cached entity only
 * after the send succeeds. The checkbox is looked up by id in ConsentSelection.checkBoxes. An
 * unknown id yields NotFound, and a network failure yields FailureWithUpdate, which carries the
 * unchanged entity so the caller can redraw it.
 */
package fr.lorveto.econsentement.validatecontract.interactor

import fr.lorveto.core.entity.waitingcontracts.CollectAcceptanceData
import fr.lorveto.core.interactors.demat.waitingcontracts.AcceptanceRepository
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.shared.network.exception.BnpNetworkException

class AcceptanceCollector(
    private val inMemoryRepository : ConsentSelection,
    private val acceptanceRepository: AcceptanceRepository
) {

    fun collectAcceptance(idConsentement: String, checked: Boolean): CheckBoxResult{
        return try {
            val checkBox: AcceptanceCheckBoxEntity = inMemoryRepository.checkBoxes.first { checkBox ->
                checkBox.id == idConsentement }
            try {
                acceptanceRepository.sendAcceptance(
                    CollectAcceptanceData(
                        inMemoryRepository.contractId,
                        checkBox.id,checked))
                // This is set only after sendAcceptance returns, so a failed send leaves the
                // previous value in place.
                checkBox.checked = checked
                CheckBoxResult.Success
            } catch(e: BnpNetworkException){
                CheckBoxResult.FailureWithUpdate(checkBox, e)
            }
        } catch(e: NoSuchElementException){
            CheckBoxResult.NotFound
        }
    }
}
