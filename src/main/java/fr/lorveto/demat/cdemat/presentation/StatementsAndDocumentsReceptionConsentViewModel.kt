/*
 * Runs a consent screen for receiving statements and documents through five StateFlows that the UI
 * observes, each filled from DematInteractor results. Building the view model starts a background
 * contract load on the injected dispatcher. It also reads the refusal flag and the documents list
 * URL synchronously. Switch toggles, deactivation and the switch to paper each launch on the same
 * dispatcher. Their results become switch states, a deactivation status and a contract display
 * model. A contract list becomes a single-contract model, or a multiple-contract model sorted by
 * DisplayOrderComparator.
 */
package fr.lorveto.demat.cdemat.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.demat.cdemat.displaymodel.CdematContractDisplayModel
import fr.lorveto.demat.cdemat.displaymodel.CdematDisplayStatus
import fr.lorveto.demat.cdemat.displaymodel.CdematDocumentsListState
import fr.lorveto.demat.cdemat.displaymodel.ContractActivationState
import fr.lorveto.demat.cdemat.domain.CdematContract
import fr.lorveto.demat.cdemat.domain.CdematContractActivationResult
import fr.lorveto.demat.cdemat.domain.CdematRefusalResult
import fr.lorveto.demat.cdemat.interactor.DematInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class StatementsAndDocumentsReceptionConsentViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: DematInteractor,
) :
    ViewModel() {

    companion object Holder {
        /**
         * Format value that marks a contract as numeric; any other format becomes false in the
         * display pairs.
         */
        internal const val NUMERIC_FORMAT: String = "NUMERIC"
    }

    private val _documentsStateFlow: MutableStateFlow<CdematContractDisplayModel> =
        MutableStateFlow(CdematContractDisplayModel.CdematNoContract)
    val documentsStateFlow: StateFlow<CdematContractDisplayModel> = _documentsStateFlow

    /**
     * Starts false and only initReceptionConsent sets it, and only to true.
     */
    private val _receptionConsentFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val receptionConsentFlow: StateFlow<Boolean> = _receptionConsentFlow

    private val _cdematStatusFlow: MutableStateFlow<CdematDocumentsListState> =
        MutableStateFlow(CdematDocumentsListState.CdematDocumentsListLoading)
    val cdematStatusFlow: StateFlow<CdematDocumentsListState> = _cdematStatusFlow

    private val _cdematDeactivationFlow: MutableStateFlow<CdematDisplayStatus> =
        MutableStateFlow(CdematDisplayStatus.CdematLoading)
    val cdematDeactivationFlow: StateFlow<CdematDisplayStatus> = _cdematDeactivationFlow

    private val _switchStateFlow: MutableStateFlow<ContractActivationState> =
        MutableStateFlow(ContractActivationState.ContractInitial)
    val switchStateFlow: StateFlow<ContractActivationState> = _switchStateFlow

    /**
     * The contract load runs asynchronously, so the consent flag and the list state can be set
     * before documentsStateFlow gets any contracts.
     */
    init {
        loadCdematInit()
        initReceptionConsent()
        updateCdematStatus()
    }

    /**
     * Only the display model and the switch go back to their initial values; the other flows keep
     * their current values.
     */
    fun resetState() {
        _documentsStateFlow.value = CdematContractDisplayModel.CdematNoContract
        _switchStateFlow.value = ContractActivationState.ContractInitial
    }

    /**
     * A null list leaves the shown contracts unchanged and sets the switch to ContractReset.
     * Otherwise the switch reports the checked value and the display model is rebuilt.
     */
    fun updateDocuments(contracts: List<CdematContract>?, checked: Boolean) {
        if (contracts != null) {
            _switchStateFlow.value = ContractActivationState.ContractActivatedOrDeactivated(checked)
            _documentsStateFlow.value = contracts.toConsentDisplay()
        } else {
            _switchStateFlow.value = ContractActivationState.ContractReset
        }
    }

    /**
     * Exactly one contract gives a single model holding its holder name and numeric flag. Any
     * other size, including zero, gives a multiple model; for example, an empty list becomes
     * CdematMultipleContracts with an empty list.
     */
    private fun List<CdematContract>.toConsentDisplay() = when (this.size) {
        1 -> CdematContractDisplayModel.CdematSingleContract(
            Pair(
                this.first().holderName,
                this.first().format == "NUMERIC",
            ),
        )

        else -> CdematContractDisplayModel.CdematMultipleContracts(
            this.toSortedFieldList(),
        )
    }

    /**
     * sortedWith is stable, so contracts with the same relationship type keep their incoming
     * order.
     */
    private fun List<CdematContract>.toSortedFieldList(): List<Pair<String, Boolean>> {
        return this.sortedWith(DisplayOrderComparator()).map {
            Pair(
                it.holderName,
                it.format == NUMERIC_FORMAT,
            )
        }
    }

    fun loadCdematInit() = viewModelScope.launch(dispatcher) {
        val contracts = interactor.loadContracts()
        // A null result from the interactor leaves the current display model untouched.
        contracts?.let { _documentsStateFlow.value = it.toConsentDisplay() }
    }

    fun initReceptionConsent() {
        if (interactor.isRefuseCdematEnabled()) {
            _receptionConsentFlow.value = true
        }
    }

    /**
     * Pending and failed results change only the switch state. A finished activation goes through
     * updateDocuments with the checked value the user set.
     */
    fun onSwitchClicked(checked: Boolean, holderName: String) {
        viewModelScope.launch(dispatcher) {
            when (val result = interactor.changeStatementChannel(checked, holderName)) {
                is CdematContractActivationResult.ContractActivationPending -> {
                    _switchStateFlow.value = ContractActivationState.ContractLoading
                }

                is CdematContractActivationResult.ContractActivationFailed -> {
                    _switchStateFlow.value = ContractActivationState.ContractError
                }

                is CdematContractActivationResult.CdematContractActivation -> updateDocuments(
                    result.contracts,
                    checked,
                )
            }
        }
    }

    fun checkCdematDeactivated() {
        // Set before launching, so observers see loading while the deactivation call runs.
        _cdematDeactivationFlow.value = CdematDisplayStatus.CdematLoading
        viewModelScope.launch(dispatcher) {
            // Any result other than accepted or refused maps to CdematReady.
            _cdematDeactivationFlow.value = when (val result = interactor.deactivateDematStatements()) {
                CdematRefusalResult.CdematAccepted -> {
                    CdematDisplayStatus.CdematEmpty
                }

                is CdematRefusalResult.Refused -> {
                    // A refusal still refreshes the shown contracts from the result before
                    // reporting failure.
                    _documentsStateFlow.value = result.contracts.toConsentDisplay()
                    CdematDisplayStatus.CdematFailure
                }

                else -> CdematDisplayStatus.CdematReady
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread. A null URL means there is no documents list; any
     * other value is wrapped in the ready state.
     */
    fun updateCdematStatus() {
        val listUrl = interactor.getDocumentsListUrl()
        _cdematStatusFlow.value = when (listUrl) {
            null -> CdematDocumentsListState.CdematDocumentsListEmpty
            else -> CdematDocumentsListState.CdematDocumentsListPdfUrlReady(listUrl)
        }
    }

    /**
     * Applies the interactor's all-paper result as unchecked, so a null result resets the switch
     * instead of changing the contracts.
     */
    fun confirmChildContractDeactivation() = viewModelScope.launch(dispatcher) {
        updateDocuments(contracts = interactor.switchAllToPaper(), checked = false)
    }
}
