/*
 * Drives the statement filter screen through two state flows. loadStatementFilters publishes
 * Loading, builds filters on the injected dispatcher and publishes them mapped to a display model;
 * setCheckedFilters publishes Applying, sends the chosen type and account ids to the interactor
 * and publishes Applied once that call returns. Both jobs run in viewModelScope, so they are
 * cancelled when the view model is cleared.
 */
package fr.lorveto.android.common.demat.documentsandstatements.statement.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.android.common.demat.documentsandstatements.filter.interactor.StatementFilterInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DocsStmtsStatementFilterViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val filterInteractor: StatementFilterInteractor,
    private val filterMapper: StatementFilterMapper
) : ViewModel() {

    private val uiState = MutableStateFlow<StatementFilterUiState>(StatementFilterUiState.Loading)
    val uiStateFlow: StateFlow<StatementFilterUiState> = uiState.asStateFlow()

    private val filterState = MutableStateFlow<ApplyFilterState>(ApplyFilterState.Idle)
    val filterStateFlow: StateFlow<ApplyFilterState> = filterState.asStateFlow()

    fun loadStatementFilters() {
        uiState.value = StatementFilterUiState.Loading
        viewModelScope.launch(dispatcher) {
            val filters = filterInteractor.buildFilters()
            // toDisplayModel is a member extension of the mapper, so it is only reachable inside
            // with(filterMapper).
            uiState.value = StatementFilterUiState.ReadyDocsStmtsStatementFilterUiState(
                with(filterMapper) { filters.toDisplayModel() }
            )
        }
    }

    fun setCheckedFilters(
        statementTypeList: List<DocsStmtsFilterStatementType>,
        accountList: List<DocsStmtsFilterAccount>
    ) {
        // Set before launching so observers see Applying at once; Applied only follows after
        // applyFilters returns on the dispatcher.
        filterState.value = ApplyFilterState.Applying
        viewModelScope.launch(dispatcher) {
            with(filterMapper) {
                filterInteractor.applyFilters(
                    statementTypeIdList = statementTypeList.mapStatementTypeIds(),
                    accountIdList = accountList.mapAccountIds()
                )
            }
            filterState.value = ApplyFilterState.Applied
        }
    }
}
