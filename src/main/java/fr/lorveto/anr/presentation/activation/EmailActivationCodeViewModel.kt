/*
 * Drives the email-based phone activation screen through two StateFlows: one holds the activation
 * outcome and the other holds the phone number and email address to show. Each public method
 * launches a coroutine in viewModelScope on the injected dispatcher. It calls an interactor and
 * maps the result, or a known exception, to one state value. The screen calls
 * loadActivationPhoneNumberInfo to fill the header, activatePhoneNumber when a code is submitted,
 * and resetActivationState after handling an outcome.
 */
package fr.lorveto.anr.presentation.activation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.core.interactors.phonenumber.PhoneActivationInteractor
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.fiabilisationemail.mesparametres.interactor.MesParametresInteractor
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.repository.phonenumber.PhoneNumberActivationException
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRequestException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class EmailActivationCodeViewModel(
    private val phoneActivationInteractor: PhoneActivationInteractor,
    private val phoneNumberInteractor: PhoneNumberInteractor,
    private val mesParametresAddressEmailInteractor: MesParametresInteractor,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    companion object {
        /**
         * These are compared with statutCodeActivation from the activation result. Any other code
         * falls through to the else branch as Pending.
         */
        private const val STATUT_CODE_ACTIVATION_PENDING = "02"
        private const val STATUT_CODE_ACTIVATION_BLOCKED = "01"
    }

    private val mutableActivationState = MutableStateFlow<ActivationState>(ActivationState.Loading)
    val activationState: StateFlow<ActivationState> = mutableActivationState

    private val mutablePhoneNumberState =
        MutableStateFlow<PhoneNumberUiState>(PhoneNumberUiState.Loading)
    val phoneNumberState: StateFlow<PhoneNumberUiState> = mutablePhoneNumberState

    /**
     * Returns the launched Job so a caller can wait for or cancel the request. Each branch needs
     * both a phone status and a code to match. UPDATED with STATUT_CODE_ACTIVATION_PENDING gives
     * Activated, but BLOCKED with that same pending code matches no case and ends as Pending.
     */
    fun activatePhoneNumber(codeActivation: String): Job {
        return viewModelScope.launch(dispatcher) {
            mutableActivationState.value =
                try {
                    val activationPhoneInfo = phoneActivationInteractor.activate(codeActivation)
                    when {
                        activationPhoneInfo.phoneStatus == PhoneStatus.UPDATED
                                && activationPhoneInfo.statutCodeActivation == STATUT_CODE_ACTIVATION_PENDING -> {
                            ActivationState.Activated
                        }

                        (activationPhoneInfo.phoneStatus == PhoneStatus.PENDING
                                || activationPhoneInfo.phoneStatus == PhoneStatus.TO_UPDATE)
                                && activationPhoneInfo.statutCodeActivation == STATUT_CODE_ACTIVATION_PENDING -> {
                            ActivationState.Pending
                        }

                        (activationPhoneInfo.phoneStatus == PhoneStatus.BLOCKED
                                || activationPhoneInfo.phoneStatus == PhoneStatus.BLOCKED_WHEN_UPDATED)
                                && activationPhoneInfo.statutCodeActivation == STATUT_CODE_ACTIVATION_BLOCKED -> {
                            ActivationState.Blocked
                        }

                        else -> {
                            ActivationState.Pending
                        }
                    }
                } catch (e: PhoneNumberActivationException) {
                    ActivationState.Pending
                } catch (e: PhoneNumberRequestException) {
                    ActivationState.Blocked
                } catch (e: NetworkException) {
                    ActivationState.NetworkError
                }
        }
    }

    private fun formatPhoneNumber(): String {
        val details = phoneNumberInteractor.phoneNumberDetails
        // For phoneCode 33 and phoneNumber 600000000 this yields "+33 600000000".
        return "+${details.phoneCode} ${details.phoneNumber}"
    }

    fun loadActivationPhoneNumberInfo() {
        viewModelScope.launch(dispatcher) {
            mutablePhoneNumberState.value =
                try {
                    val emailInfo = mesParametresAddressEmailInteractor.getLatestEmailInfo()
                    // A null result means there is no email to show, so the screen gets
                    // Unavailable rather than a half-filled state.
                    if (emailInfo != null) {
                        PhoneNumberUiState.EmailActivationPhoneNumberReadyUiState(
                            phoneNumber = formatPhoneNumber(),
                            addressEmail = emailInfo.addressEmail
                        )
                    } else {
                        PhoneNumberUiState.Unavailable
                    }
                } catch (e: NetworkException) {
                    PhoneNumberUiState.Unavailable
                }
        }
    }

    /**
     * StateFlow skips a value equal to the current one. Going back to Loading lets a second
     * identical outcome, such as Pending twice, reach observers again.
     */
    fun resetActivationState() {
        mutableActivationState.value = ActivationState.Loading
    }
}
