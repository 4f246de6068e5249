/*
 * Loads recent documents through LastDocumentsInteractor on the injected dispatcher and publishes
 * the outcome as a LastDocumentsUiState through a read-only StateFlow. Each call to
 * loadLastDocuments first resets the state to Loading, then replaces it with Error, Empty or a
 * month-grouped Ready state.
 */
package fr.lorveto.demat.docsstmts.recent.lastdocuments.presentation

import androidx.lifecycle.viewModelScope
import fr.lorveto.demat.docsstmts.documentlist.common.presentation.DocumentListMapper
import fr.lorveto.demat.docsstmts.recent.lastdocuments.domain.LastDocumentsInteractor
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.viewmodel.AnalyticsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * View model exposing the last documents list grouped by month.
 * @property interactor interactor to access views data.
 * @property documentListByMonthBuilder builder to group documents by month.
 */
class LastDocumentsViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: LastDocumentsInteractor,
    private val documentListByMonthBuilder: DocumentListMapper,
    analyticsWrapper: AnalyticsTracker2,
) : AnalyticsViewModel(analyticsWrapper) {

    /**
     * Starts at Loading, so collectors see a loading state even before loadLastDocuments has been
     * called.
     */
    private val mutableState = MutableStateFlow<LastDocumentsUiState>(LastDocumentsUiState.Loading)
    val uiState: StateFlow<LastDocumentsUiState> = mutableState.asStateFlow()

    fun loadLastDocuments() {
        // Set before launching, so a reload shows Loading at once instead of the previous result
        // while the fetch runs.
        mutableState.value = LastDocumentsUiState.Loading
        viewModelScope.launch(dispatcher) {
            val lastDocuments = interactor.getLastDocuments()
            mutableState.value = when {
                // The interactor yields null when the repository reports failure, so null maps to
                // Error while an empty list maps to Empty; for example, two documents become a
                // Ready state holding their month groups.
                lastDocuments == null -> LastDocumentsUiState.Error
                lastDocuments.isNotEmpty() -> {
                    LastDocumentsUiState.ReadyLastDocumentsUiState(
                        documentListByMonthBuilder.groupByMonth(lastDocuments),
                    )
                }

                else -> LastDocumentsUiState.Empty
            }
        }
    }
}
