/*
 * The ViewModel drives the document viewer screen. loadPdfDocument sets the state to Loading,
 * fetches the PDF through the interactor on the injected dispatcher, then publishes Success or
 * Failure. Observers read the read-only state flow.
 */
package fr.lorveto.demat.docsstmts.viewer.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import fr.lorveto.demat.docsstmts.viewer.domain.DocsStmtsPdf
import fr.lorveto.demat.docsstmts.viewer.domain.PdfViewerInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.threeten.bp.Year

class DocsStmtsViewerViewModel(
        private val interactor: PdfViewerInteractor,
        private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * The state starts as Loading, so anything observing before the first load sees the loading
     * state. Only this class writes to it.
     */
    private val mutableState: MutableStateFlow<DocsStmtsViewerUiState> =
            MutableStateFlow(DocsStmtsViewerUiState.Loading)
    val state: StateFlow<DocsStmtsViewerUiState> = mutableState.asStateFlow()

    fun loadPdfDocument(idDoc: String, categorie: DocumentCategory?, year: Year) {
        // A null category is never fetched and goes straight to Failure.
        if (categorie != null) {
            mutableState.value = DocsStmtsViewerUiState.Loading
            // Each call launches a new coroutine in viewModelScope without cancelling earlier
            // ones, so when calls overlap, whichever fetch finishes last sets the state. A null
            // result maps to Failure.
            viewModelScope.launch(dispatcher) {
                val result: DocsStmtsPdf? =
                        interactor.fetchDocumentPdf(idDoc, categorie, year)
                mutableState.value =
                    if (result != null) {
                        DocsStmtsViewerUiState.SuccessDocsStmtsViewerUiState(
                                fileReference = result.fileReference,
                                documentTitle = result.documentTitle
                        )
                    } else {
                        DocsStmtsViewerUiState.Failure
                    }
            }
        } else {
            showFailure()
        }
    }

    /**
     * This is public so callers can force Failure directly, as the null-category branch does.
     */
    fun showFailure() {
        mutableState.value = DocsStmtsViewerUiState.Failure
    }
}
