/*
 * Loads the client profile and publishes it as UI state for the screen. State starts as Loading.
 * getClientProfile runs the interactor on the injected dispatcher and maps a found profile through
 * RatingStatusFormatter into a ClientProfileDisplayModel, then emits Loaded. A null result emits
 * Empty instead. Calling it again does not reset the state to Loading, and the result of the last
 * coroutine to finish wins.
 */
package fr.lorveto.lifeinsurance.infrastructure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.lifeinsurance.R
import fr.lorveto.lifeinsurance.domain.ClientProfile
import fr.lorveto.lifeinsurance.interactor.ClientProfileInteractor
import fr.lorveto.shared.android.util.ResourceStringProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ClientProfileViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val clientProfileInteractor: ClientProfileInteractor,
    private val resourceProvider: ResourceStringProvider,
    private val transform: RatingStatusFormatter
) : ViewModel() {

    /**
     * Only getClientProfile writes this flow. Before its first result arrives, observers see
     * Loading.
     */
    private val mutableState = MutableStateFlow<ClientProfileUiState>(ClientProfileUiState.Loading)
    /**
     * A read-only view of the same flow, so callers cannot push states themselves.
     */
    val state: StateFlow<ClientProfileUiState> = mutableState

    /**
     * The segment drives the title, description and link text, while statusCode drives the icon,
     * status text, colours and subtitle. getStatusMessage never returns null, so the generic
     * subtitle is used only when both dates are null. For example, with no update date but a
     * creation date, the subtitle is built from the creation date.
     */
    private fun toDisplayModel(clientProfile: ClientProfile) = ClientProfileDisplayModel(
        title = transform.getTitle(clientProfile.segment),
        // Uses the update date, else the creation date, else a generic message
        subTitle = clientProfile.updateDate?.let { transform.getStatusMessage(clientProfile.statusCode, it) }
            ?: clientProfile.creationDate?.let { transform.getStatusMessage(clientProfile.statusCode, it) }
            ?: resourceProvider.getString(R.string.life_insurance_home_status_unavailable_message),
        description = transform.getProfileDescription(clientProfile.segment),
        icon = transform.getStatusIcon(clientProfile.statusCode),
        stateText = transform.getStatusText(clientProfile.statusCode),
        stateTextColor = transform.getStatusTextColor(clientProfile.statusCode),
        stateDotColor = transform.getStatusDotColor(clientProfile.statusCode),
        linkWebViewText = transform.getUpdateActionText(clientProfile.segment)
    )

    fun getClientProfile() {
        // Each call launches a new coroutine in viewModelScope, which is cancelled when the
        // ViewModel is cleared. MutableStateFlow.value may be set from the dispatcher's thread.
        viewModelScope.launch(dispatcher) {
            clientProfileInteractor.loadClientProfile()
                ?.let { loadedProfile -> mutableState.value = ClientProfileUiState.Loaded(toDisplayModel(loadedProfile)) }
                ?: run {
                    // A null profile from the interactor maps to Empty rather than to an error
                    // state.
                    mutableState.value = ClientProfileUiState.Empty
                }
        }
    }
}
