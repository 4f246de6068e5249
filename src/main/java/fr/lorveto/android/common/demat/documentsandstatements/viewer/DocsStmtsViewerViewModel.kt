/*
 * Loads one document for the viewer and publishes the result as a state flow. loadDocument sets
 * Loading at once. Then, on the injected dispatcher, it fetches the documents of the document's
 * calendar year, picks the one with the given id and loads its file. It publishes either the
 * display state or Empty when the network exception is caught. reset forces Empty.
 */
package fr.lorveto.android.common.demat.documentsandstatements.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.android.common.demat.search.DocumentViewModelMapper
import fr.lorveto.core.interactors.demat.documentsandstatements.DocumentsAndStatementsInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.threeten.bp.temporal.TemporalAdjusters

class DocsStmtsViewerViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: DocumentsAndStatementsInteractor,
    private val documentHelper: DocumentViewModelMapper,
) : ViewModel() {

    /**
     * Starts as Loading, so observers see a loading state before the first loadDocument call; only
     * this class writes to it.
     */
    private val mutableUiState = MutableStateFlow<DocsStmtsViewerUiState>(DocsStmtsViewerUiState.Loading)

    val uiState: StateFlow<DocsStmtsViewerUiState> = mutableUiState.asStateFlow()

    fun loadDocument(docId: String, docDate: String) {
        mutableUiState.value = DocsStmtsViewerUiState.Loading
        viewModelScope.launch(dispatcher) {
            // The document is searched among the documents of its calendar year
            val endDate = documentHelper.parseDate(docDate)
            // Example: a docDate parsed to mid-March gives a fetch range from January 1 to
            // December 31 of that same year.
            val startDate = endDate.with(TemporalAdjusters.firstDayOfYear())
            val lastDateOfYear = endDate.with(TemporalAdjusters.lastDayOfYear())
            // Only the caught network exception type is turned into Empty; any other failure is
            // not handled here.
            val uiState = try {
                val documentsAndStatements = interactor.fetchAllDocuments(startDate, lastDateOfYear)
                val selectedDocument = interactor.findDocumentById(documentsAndStatements, docId)
                val fileReference = interactor.loadDocumentFile(selectedDocument)
                // The screen title comes from the selected document's labelSubFamily, not from any
                // value passed in.
                DocsStmtsViewerUiState.DisplayDocsStmtsViewerUiState(documentTitle = selectedDocument.document.labelSubFamily, fileReference)
            } catch (error: BnpNetworkException) {
                DocsStmtsViewerUiState.Empty
            }
            mutableUiState.value = uiState
        }
    }

    fun reset() {
        mutableUiState.value = DocsStmtsViewerUiState.Empty
    }
}
