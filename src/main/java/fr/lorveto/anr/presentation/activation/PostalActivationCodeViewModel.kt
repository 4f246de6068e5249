/*
 * Runs the postal-code phone activation screen with two StateFlows: uiState for the phone number
 * header and eventState for outcomes the screen reacts to. Loading starts when the view model is
 * built. Activation and loading each launch on the injected dispatcher and map interactor results
 * or known exceptions to one value. Events stay held until resetEventState sets them back to Idle.
 */
package fr.lorveto.anr.presentation.activation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.core.interactors.phonenumber.PhoneActivationInteractor
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.repository.phonenumber.PhoneNumberActivationException
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRequestException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PostalActivationCodeViewModel(
    private val phoneActivationInteractor: PhoneActivationInteractor,
    private val phoneNumberInteractor: PhoneNumberInteractor,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    private val mutableUiState =
        MutableStateFlow<PostalActivationUiState>(PostalActivationUiState.Loading)

    val uiState = mutableUiState.asStateFlow()

    private val mutableEventState =
        MutableStateFlow<PostalActivationEvent>(PostalActivationEvent.Idle)

    val eventState = mutableEventState.asStateFlow()

    /**
     * Loads when the view model is built, so observers see Loading and then the header without an
     * explicit call.
     */
    init {
        loadPostalActivationCodeScreen()
    }

    fun activatePhoneNumber(activationCode: String) {
        // Set before launching so the screen sees Activating at once, even before the dispatcher
        // runs the coroutine.
        mutableEventState.value = PostalActivationEvent.Activating
        viewModelScope.launch(dispatcher) {
            mutableEventState.value = try {
                // The returned result is not inspected: finishing without an exception counts as
                // Activated.
                phoneActivationInteractor.activate(activationCode)
                PostalActivationEvent.Activated
            } catch (e: PhoneNumberActivationException) {
                PostalActivationEvent.InvalidCode
            } catch (e: PhoneNumberRequestException) {
                PostalActivationEvent.Blocked
            } catch (e: NetworkException) {
                PostalActivationEvent.NetworkError
            }
        }
    }

    fun loadPostalActivationCodeScreen() {
        mutableUiState.value = PostalActivationUiState.Loading
        viewModelScope.launch(dispatcher) {
            try {
                val details = phoneNumberInteractor.phoneNumberDetails
                mutableUiState.value =
                    PostalActivationUiState.PostalActivationPhoneNumberInfoReadyUiState(
                        phoneNumber = "+${details.phoneCode} ${details.phoneNumber}"
                    )
                // Blocked takes priority, and UpdateRequired is checked only for unblocked
                // numbers. If neither holds, the event is left as it was.
                if (details.status == PhoneStatus.BLOCKED
                    || details.status == PhoneStatus.BLOCKED_WHEN_UPDATED
                ) {
                    mutableEventState.value = PostalActivationEvent.Blocked
                } else if (phoneNumberInteractor.canBeUpdated()) {
                    mutableEventState.value = PostalActivationEvent.UpdateRequired
                }
            } catch (e: NetworkException) {
                mutableUiState.value = PostalActivationUiState.Failed
            }
        }
    }

    fun resetEventState() {
        mutableEventState.value = PostalActivationEvent.Idle
    }
}
