/*
 * Drives contract validation: it decides whether to show the signature deadline or the acceptance
 * checkboxes, and sets the button state from whether every checkbox is checked. If
 * checkContractStatus finds the contract in signature and waiting, it shows the end of the
 * reflection period or dismisses. Otherwise it finds the contract in the waiting list and presents
 * its date, the phone number and the checkboxes. onCheckBoxChanged forwards each toggle to
 * AcceptanceCollector and then recomputes the button state. Results are pushed to the presenter
 * rather than returned.
 */
package fr.lorveto.econsentement.validatecontract.interactor

import fr.lorveto.core.entity.waitingcontracts.ContractStatus
import fr.lorveto.core.entity.waitingcontracts.ContractSubStatus
import fr.lorveto.core.entity.waitingcontracts.WaitingContract
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractDataRepository
import fr.lorveto.core.repository.waitingcontracts.WaitingContractsRepository
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.econsentement.validatecontract.infrastructure.ValidateContractPresenter
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.network.exception.BnpNetworkException

class ContractValidationInteractor(
    private val inMemoryRepository : ConsentSelection,
    private val presenter: ValidateContractPresenter,
    private val contractStatusRepository: ContractDataRepository,
    private val contractsListRepository: WaitingContractsRepository,
    private val collectAcceptanceDelegate: AcceptanceCollector,
    private val checkBoxDelegate: AcceptanceCheckBoxProvider
) {

    fun onCheckBoxChanged(idConsentement: String, checked: Boolean) {
        // On NotFound, the button state is left as it was.
        when(val result = collectAcceptanceDelegate.collectAcceptance(idConsentement, checked)){
            is CheckBoxResult.NotFound -> presenter.showError()
            is CheckBoxResult.FailureWithUpdate -> {
                presenter.presentError(result.exception)
                // Redraws the checkbox with its unchanged value, because the send failed and the
                // entity was not updated.
                presenter.updateCheckBox(result.checkBox)
                updateAcceptanceState()
            }
            is CheckBoxResult.Success -> {
                updateAcceptanceState()
            }
        }.exhaustive
    }

    fun checkContractStatus() {
        try {
            val contractStatus = contractStatusRepository.getContractData(inMemoryRepository.contractId)
            if(contractStatus.status == ContractStatus.IN_SIGNATURE
                && contractStatus.subStatus == ContractSubStatus.WAITING) {
                showSignatureDeadline(contractStatus.endReflectionDate)
            } else {
                loadContractFromList()
            }
        } catch (e: BnpNetworkException) {
            presenter.showError(e)
        }
    }

    private fun loadContractFromList(){
        // A contract absent from the list shows an error; only BnpNetworkException is caught by
        // the caller.
        val contract: WaitingContract = contractsListRepository.getWaitingContracts().firstOrNull{ contract ->
            contract.id == inMemoryRepository.contractId} ?: run { presenter.showError(); return }
        presenter.showEndDate(contract.date)
        presenter.showSelectedPhoneNumber(inMemoryRepository.selectedPhoneNumber)
        // getCheckBoxes may fetch from the server on first use, which fills the cached checkbox
        // list.
        presenter.presentCheckBoxes(checkBoxDelegate.getCheckBoxes())
        updateAcceptanceState()
    }

    private fun updateAcceptanceState(){
        try {
            // areAllChecked can trigger the consent initialization fetch, which is why a network
            // error is caught here.
            presenter.setButtonState(checkBoxDelegate.areAllChecked())
        } catch (e: BnpNetworkException) {
            presenter.showError(e)
        }
    }

    private fun showSignatureDeadline(date: org.threeten.bp.LocalDate?) {
        if (date != null) {
            presenter.showEndReflectionDate(date)
        } else {
            // A missing reflection date closes the screen.
            presenter.dismiss()
        }
    }
}
