/*
 * Drives the disaster redirect screen through one state flow that starts idle. A redirect request
 * shows loading at once. It then resolves the URL in a coroutine on the injected dispatcher and
 * publishes either a redirect carrying the URI or an error. Dismissal replaces whatever state is
 * current.
 */
package fr.lorveto.aurore.mobileodisaster.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.aurore.mobileodisaster.domain.MobileoDisasterUrlProvider
import fr.lorveto.aurore.mobileodisaster.presentation.MobileoDisasterUiState.ErrorUiState
import fr.lorveto.aurore.mobileodisaster.presentation.MobileoDisasterUiState.IdleUiState
import fr.lorveto.aurore.mobileodisaster.presentation.MobileoDisasterUiState.LoadingUiState
import fr.lorveto.aurore.mobileodisaster.presentation.MobileoDisasterUiState.DismissedUiState
import fr.lorveto.aurore.mobileodisaster.presentation.MobileoDisasterUiState.RedirectMobileoDisasterUiState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MobileoDisasterViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: MobileoDisasterUrlProvider
) : ViewModel() {

    private val mutableUiState = MutableStateFlow<MobileoDisasterUiState>(IdleUiState)
    /**
     * Read-only view for the UI. Only this class writes to mutableUiState.
     */
    val uiState: StateFlow<MobileoDisasterUiState> = mutableUiState.asStateFlow()

    fun redirectToMobileoDisaster() {
        // Set before the launch so observers see loading even while the coroutine waits on the
        // dispatcher.
        mutableUiState.value = LoadingUiState
        viewModelScope.launch(context = dispatcher) {
            // A null URL from the provider becomes ErrorUiState.
            val url = interactor.getDisasterUrl()?.let { RedirectMobileoDisasterUiState(it) } ?: ErrorUiState
            mutableUiState.value = url
        }
    }

    fun dismiss() {
        mutableUiState.value = DismissedUiState
    }
}
