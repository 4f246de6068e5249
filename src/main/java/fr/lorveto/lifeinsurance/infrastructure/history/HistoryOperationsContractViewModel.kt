package fr.lorveto.lifeinsurance.infrastructure.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.lifeinsurance.StringResources
import fr.lorveto.lifeinsurance.interactor.OperationInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.android.util.ResourceStringProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Class HistoryOperationsContractViewModel definition ; Viewmodel to open life insurance history operation details
 * @property dispatcher the dispatcher used to load the history
 * @property lifeInsuranceHistoryInteractor the interactor
 * @property historyOperationsContractTransform transform to transform unity to ui model
 * @property resourceProvider resource provider to load all strings use to show UI
 * @property dateFormatter date formatter to show nice date
 * @property percentageFormatter percent formatter built for show percent into details operation
 * @property historyOperationBuilder unity builder to show label ui
 */
class HistoryOperationsContractViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val lifeInsuranceHistoryInteractor: OperationInteractor,
    private val historyOperationsContractTransform: HistoryOperationsContractTransform,
    private val resourceProvider: ResourceStringProvider,
    private val dateFormatter: DateFormatter,
    private val percentageFormatter: PercentFormatter,
    private val historyOperationBuilder: HistoryOperationBuilder,
) : ViewModel() {

    // Operations history
    private val mutableState =
        MutableStateFlow<HistoryOperationContractUiState>(HistoryOperationContractUiState.InitialContractUiState)

    /**
     * Exposed read-only; only this ViewModel writes the state, starting from
     * InitialContractUiState.
     */
    val state: StateFlow<HistoryOperationContractUiState> = mutableState

    // Operation details history

    private val mutableDetailsState =
        MutableStateFlow<DetailsHistoryOperationUiState>(DetailsHistoryOperationUiState.InitialDetailsUiState)

    /**
     * Details state is separate from the list state, so loading details never replaces the loaded
     * history.
     */
    val detailsState: StateFlow<DetailsHistoryOperationUiState> = mutableDetailsState

    /**
     * Load operation details
     * @param accountNumber the account number
     * @param operationId the operation id
     */
    fun loadOperationDetails(
        accountNumber: String,
        operationId: String,
    ) {

        // Find operation
        lifeInsuranceHistoryInteractor.findOperation(accountNumber, operationId)?.let { operation ->

            // Define empty list
            val ops: MutableList<HistoryOperationDisplayModel> = mutableListOf()

            // Add label if not null
            historyOperationBuilder.buildLabelEntries(operation.typeLabel, operation.statusLabel)
                ?.let {
                    // Label entries go first, so type and status lead the details list before
                    // dates, amounts and IBAN.
                    ops.addAll(it)
                }

            // Add entry date if not null
            operation.entryDate?.let {

                // Entry date and effective date are separate rows, each omitted when its value is
                // null.
                ops.add(
                    historyOperationBuilder.createEntry(
                        label = resourceProvider.getString(StringResources.entryDateLabel),
                        name = dateFormatter.formatSmallDate(it),
                    ),
                )
            }

            // Add effective date if not null
            operation.effectiveDate?.let {
                ops.add(
                    historyOperationBuilder.createEntry(
                        label = resourceProvider.getString(StringResources.effectiveDateLabel),
                        name = dateFormatter.formatSmallDate(it),
                    ),
                )
            }

            // Add periodicity
            historyOperationBuilder.buildPeriodicityEntry(operation.periodicity)?.let {
                // A null periodicity produces no entry, so nothing is added here in that case.
                ops.add(it)
            }

            // Add gross and net amounts if any
            historyOperationBuilder.buildAmountEntries(operation.grossAmount, operation.netAmount)
                ?.let {
                    ops.addAll(it)
                }

            // Add fees rate if not null
            operation.feesRate?.let {
                // The stored rate is treated as a whole percentage and divided by 100 before
                // formatting, e.g. 2.5 becomes 0.025, which the percent formatter shows as 2.5 %.
                ops.add(
                    historyOperationBuilder.createEntry(
                        label = resourceProvider.getString(StringResources.feesRateLabel),
                        name = percentageFormatter.formatNullablePercent(it.toDouble() / 100),
                    ),
                )
            }

            // Add IBAN entries if present

            historyOperationBuilder.buildIbanEntries(operation.iban)?.let {
                // IBAN rows come last; buildIbanEntries returns all four rows or null, never a
                // partial list.
                ops.addAll(it)
            }

            // Define state to loaded ui
            mutableDetailsState.value = DetailsHistoryOperationUiState.LoadedDetailsUiState(ops)
        } ?: run {

            // No operation details to show
            mutableDetailsState.value = DetailsHistoryOperationUiState.NoDetailsUiState
        }
    }

    /**
     * Load operations history required by life insurance account number
     * @param accountId life insurance account number
     */
    fun loadHistory(accountId: String) {
        // History loading runs on the injected dispatcher inside viewModelScope, so it is
        // cancelled with the ViewModel, whereas loadOperationDetails runs synchronously on the
        // calling thread.
        viewModelScope.launch(dispatcher) {

            // Call interactor to retrieve domain history operation contract
            lifeInsuranceHistoryInteractor.listOperations(accountId)?.let { operations ->
                mutableState.value =
                    HistoryOperationContractUiState.ContractOperationUiState(
                        historyOperationsContractTransform.buildHistory(operations)
                    )
            } ?: run {

                // No operation
                mutableState.value = HistoryOperationContractUiState.NoContractUiState
            }
        }
    }
}
