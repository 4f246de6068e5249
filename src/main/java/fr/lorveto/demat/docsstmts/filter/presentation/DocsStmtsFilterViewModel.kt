/*
 * loadFilters resets the state to Loading, asks the interactor for a filter on the injected
 * dispatcher, and publishes either a ready state built through the mapper or Unavailable when
 * nothing comes back. The screen observes state and later passes the chosen ids to applyFilters,
 * which hands them to the interactor for saving.
 */
package fr.lorveto.demat.docsstmts.filter.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import fr.lorveto.demat.docsstmts.filter.domain.DocsStmtsFilterInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.threeten.bp.Year

/**
 * Loads the document filters for a category and saves the selected ones.
 */
class DocsStmtsFilterViewModel(
    private val interactor: DocsStmtsFilterInteractor,
    private val filterMapper: DocsStmtsFilterMapper,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Starts as Loading so observers have a value before the first load finishes; only this class
     * writes it, and the public view is read-only.
     */
    private val mutableState = MutableStateFlow<DocsStmtsFilterUiState>(DocsStmtsFilterUiState.Loading)
    val state: StateFlow<DocsStmtsFilterUiState> = mutableState.asStateFlow()

    fun loadFilters(
        category: DocumentCategory,
        oldestDocumentCreationDate: Year?,
    ) {
        // Reset before launching so a reload does not keep showing the previous category's filters
        // while the new ones load.
        mutableState.value = DocsStmtsFilterUiState.Loading

        // Each call launches a new coroutine without cancelling earlier ones, so with overlapping
        // loads the one that finishes last sets the state.
        viewModelScope.launch(dispatcher) {
            val filter = interactor.buildFilter(category, oldestDocumentCreationDate)
            mutableState.value =
                if (filter != null) {
                    DocsStmtsFilterUiState.ReadyDocsStmtsFilterUiState(
                        universTitleStringRes = filterMapper.getTitleStringRes(category),
                        universAllSelectedOptionStringRes = filterMapper.getAllSelectedOptionStringRes(category),
                        universFilters = filterMapper.toDisplayModels(filter.universFilter),
                        accountNumberFilters = filterMapper.toDisplayModels(filter.accountNumberFilters),
                    )
                } else {
                    DocsStmtsFilterUiState.Unavailable
                }
        }
    }

    fun applyFilters(
        universFilters: List<String>,
        accountNumberFilters: List<String>,
    ) {
        // Runs on the caller's thread, unlike loadFilters, and does not touch state.
        interactor.saveFilters(universFilters, accountNumberFilters)
    }
}
