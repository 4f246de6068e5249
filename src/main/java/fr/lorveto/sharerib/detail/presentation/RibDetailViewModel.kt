/*
 * Drives the RIB detail screen by loading the detail and fetching the RIB PDF for opening or
 * sharing. Each request runs on the injected dispatcher within the view model scope. Three state
 * flows expose the results. The detail flow starts at Loading, while the open and share flows
 * start at their error states and are set to idle once the screen has handled a result. Opening
 * and sharing write to separate flows, so the result of one action never reaches the other.
 */
package fr.lorveto.sharerib.detail.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.android.common.helpers.FileUriProvider
import fr.lorveto.sharerib.detail.domain.RibDetailInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RibDetailViewModel(
    private val dispatcher: CoroutineDispatcher,
    val interactor: RibDetailInteractor,
    val fileProvider: FileUriProvider,
    val displayModelBuilder: RibDisplayMapper
) : ViewModel() {

    /**
     * Stays Loading until a loadRibDetail call finishes; each later call overwrites it.
     */
    private val mutableUiState = MutableStateFlow<RibDetailUiState>(RibDetailUiState.Loading)
    val uiState: StateFlow<RibDetailUiState> = mutableUiState
    private val mutableRibState =
        MutableStateFlow<DownloadRibUiState>(DownloadRibUiState.DownloadRibErrorUiState)
    val ribState: StateFlow<DownloadRibUiState> = mutableRibState
    private val mutablePdfState = MutableStateFlow<ShareRibUiState>(ShareRibUiState.ShareRibErrorUiState)
    val pdfState: StateFlow<ShareRibUiState> = mutablePdfState

    fun loadRibDetail(cryptedIban: String) {
        viewModelScope.launch(dispatcher) {
            // A null from the interactor becomes Empty; a found RIB passes through the display
            // mapper.
            mutableUiState.value =
                interactor.findRibDetail(cryptedIban)?.let {
                    RibDetailUiState.RibDetailSuccessUiState(displayModelBuilder.toDisplayModel(it))
                } ?: RibDetailUiState.Empty
        }
    }

    fun downloadAndOpenRibPdf(accountId: String) {
        viewModelScope.launch(dispatcher) {
            // A caught network failure yields DownloadRibErrorUiState; a success carries the
            // provider's file URI and the content type.
            mutableRibState.value =
                interactor.fetchRibPdf(accountId)?.let { ref ->
                    DownloadRibUiState.DownloadRibSuccessUiState(
                        fileProvider.getFileUri(ref.file),
                        ref.contentType
                    )
                } ?: DownloadRibUiState.DownloadRibErrorUiState
        }
    }

    fun downloadAndShareRibPdf(accountId: String) {
        viewModelScope.launch(dispatcher) {
            // Same fetch as opening, but the result goes to the share flow only.
            mutablePdfState.value =
                interactor.fetchRibPdf(accountId)?.let { ref ->
                    ShareRibUiState.ShareRibSuccessUiState(fileProvider.getFileUri(ref.file), ref.contentType)
                } ?: ShareRibUiState.ShareRibErrorUiState
        }
    }

    /**
     * Marks the download result as handled, so a screen composed again, e.g. after a rotation,
     * does not open the file a second time.
     */
    fun onRibOpened() {
        mutableRibState.value = DownloadRibUiState.DownloadRibIdleUiState
    }

    /**
     * Marks the share result as handled, so a screen composed again does not reopen the chooser.
     */
    fun onRibShared() {
        mutablePdfState.value = ShareRibUiState.ShareRibIdleUiState
    }
}
