/*
 * Publishes three UI states (year list, document list and filter button) as read-only StateFlows,
 * each backed by a private MutableStateFlow. Every load method first resets its state to a loading
 * value on the calling thread, then fills it from a coroutine in viewModelScope on the injected
 * dispatcher, using the interactor's answer. The document-list and filter-button loads keep their
 * Job so that a newer call cancels the older one. The year-list load keeps no Job. resetFilters
 * only tells the interactor to clear filters and reloads neither flow itself.
 */
package fr.lorveto.demat.docsstmts.documentlist.common.presentation

import androidx.lifecycle.viewModelScope
import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentListInteractor
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.viewmodel.AnalyticsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.threeten.bp.Year

open class DocsStmtsDocumentListViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: DocumentListInteractor,
    private val documentListByMonthBuilder: DocumentListMapper,
    private val documentsCategory: DocumentCategory,
    analyticsWrapper: AnalyticsTracker2,
) : AnalyticsViewModel(analyticsWrapper) {

    private val yearListState = MutableStateFlow<YearListUiState>(YearListUiState.Loading)
    val yearListFlow: StateFlow<YearListUiState> = yearListState.asStateFlow()

    private val documentListState =
        MutableStateFlow<DocumentListUiState>(DocumentListUiState.LoadingUiState)
    val documentListFlow: StateFlow<DocumentListUiState> = documentListState.asStateFlow()

    /**
     * Each Job is kept only so the next call of the matching load method can cancel it; null
     * before the first call.
     */
    private var documentListJob: Job? = null
    private var filterButtonJob: Job? = null

    private val filterButtonState =
        MutableStateFlow<FilterButtonUiState>(FilterButtonUiState.Loading)
    val filterButtonFlow: StateFlow<FilterButtonUiState> = filterButtonState.asStateFlow()

    /**
     * The year, including null, goes to the interactor unchanged; the button load takes the same
     * year separately.
     */
    fun loadDocumentList(year: Year?) {
        documentListState.value = DocumentListUiState.LoadingUiState

        documentListJob?.cancel()
        documentListJob = viewModelScope.launch(dispatcher) {
            val list = interactor.filterDocuments(year)
            // If a newer call cancelled this coroutine while the interactor was working, this
            // throws CancellationException, so the stale list is never written.
            ensureActive()

            // Each call cancels the coroutine of the previous one, so with overlapping calls only
            // the most recently started one sets the state.
            documentListState.value = when {
                // Null and empty are different cases: null gives the initial state, while an empty
                // list gives an empty state whose message resource depends on the category.
                list == null -> DocumentListUiState.InitialUiState
                list.isNotEmpty() -> {
                    // For example, a non-empty list of three documents becomes the mapper's
                    // by-month grouping of those three documents.
                    DocumentListUiState.ReadyDocumentListUiState(
                        documentListByMonth = documentListByMonthBuilder.groupByMonth(list),
                    )
                }
                else -> {
                    DocumentListUiState.EmptyDocumentListUiState(
                        emptyMessageRes = documentListByMonthBuilder.getCategoryLabelRes(
                            documentsCategory,
                        ),
                    )
                }
            }
        }
    }

    fun loadFilterButton(year: Year?) {
        filterButtonState.value = FilterButtonUiState.Loading
        // As for the list, a new call cancels the previous one so a stale year cannot overwrite the
        // button.
        filterButtonJob?.cancel()
        filterButtonJob = viewModelScope.launch(dispatcher) {
            val button =
                if (interactor.hasFilterableValues(year)) {
                    FilterButtonUiState.VisibleFilterButtonUiState(
                        numberOfActiveFilters = interactor.activeFilterCount(),
                        category = documentsCategory,
                        year = year,
                    )
                } else {
                    FilterButtonUiState.Hidden
                }
            // Checked after both interactor calls and before the write, so a cancelled run never
            // replaces a newer button state.
            ensureActive()
            filterButtonState.value = button
        }
    }

    fun loadYearList() {
        yearListState.value = YearListUiState.Loading
        // No Job is stored here, so overlapping calls both run, and whichever finishes last sets
        // the state.
        viewModelScope.launch(dispatcher) {
            val yearList = interactor.getYears()
            // Only null maps to Empty; a non-null empty list still produces ReadyYearListUiState
            // with no years.
            yearListState.value = if (yearList != null) {
                YearListUiState.ReadyYearListUiState(yearList)
            } else {
                YearListUiState.Empty
            }
        }
    }

    fun updateBreadcrumb() {
        // This is an exhaustive when over the enum, so a new DocumentCategory will not compile
        // until it gets a label here.
        val eventLabel = when (documentsCategory) {
            DocumentCategory.STATEMENTS -> "Documents et releves/releve/document"
            DocumentCategory.CONTRACTS -> "Documents et releves/contrat/document"
            DocumentCategory.ADVICES -> "Documents et releves/conseils/document"
        }

        trackScreen("Documents et releves", eventLabel)
    }

    fun resetFilters() {
        // Clearing runs asynchronously and does not refresh the list or the button.
        viewModelScope.launch(dispatcher) {
            interactor.clearFilters()
        }
    }
}
