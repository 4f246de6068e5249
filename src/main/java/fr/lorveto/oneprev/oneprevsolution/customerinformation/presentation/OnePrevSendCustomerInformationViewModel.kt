/*
 * Publishes the progress of resolving the customer-information web view URL as UI state. The state
 * is Idle until getSendCustomerInformationState is called, then Loading, then either the URL state
 * or Error. The resolver call runs in viewModelScope on the injected dispatcher, so the final
 * value is written from that dispatcher.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.WebViewUrlResolver
import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.WebViewUrlState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OnePrevSendCustomerInformationViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: WebViewUrlResolver
) :
    ViewModel() {

    /**
     * Starts at Idle, and only getSendCustomerInformationState moves it on.
     */
    private val mutableState = MutableStateFlow<OnePrevSendCustomerInformationUiState>(OnePrevSendCustomerInformationUiState.Idle)
    val state: StateFlow<OnePrevSendCustomerInformationUiState> = mutableState

    fun getSendCustomerInformationState() {
        // Set on the caller's thread before the launch, so Loading is published before any result
        // can replace it.
        mutableState.value = OnePrevSendCustomerInformationUiState.Loading
        viewModelScope.launch(dispatcher) {
            // Each call starts a new coroutine that writes its own result. A ResponseUrl passes
            // its URL into the UI state unchanged, and Unavailable becomes Error.
            mutableState.value = when (val urlState = interactor.resolveWebViewUrl()) {
                is WebViewUrlState.ResponseUrl -> OnePrevSendCustomerInformationUiState.OnePrevSendCustomerInformationUrlUiState(urlState.cardifWebViewUrl)
                WebViewUrlState.Unavailable -> OnePrevSendCustomerInformationUiState.Error
            }
        }
    }
}
