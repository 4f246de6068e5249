/*
 * Backs the screen shown when an SMS code did not arrive: it decides whether a voice-call option
 * is offered and requests either a new SMS code or a voice call. Results reach the UI through two
 * state flows. Each public method launches a coroutine in viewModelScope on the injected
 * dispatcher, so pending work is cancelled when the view model is cleared.
 */
package fr.lorveto.keypass.rewrite.viewmodel.enrolment.smsnotreceived

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.keypass.rewrite.TaErrorMessageMapper
import fr.lorveto.keypass.rewrite.interactor.PhoneNumberStatusInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.ServiceResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.base.TaBaseInteractor
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class KeypassRewriteSmsNotReceivedViewModel(
    private val interactorBaseTA: TaBaseInteractor,
    private val interactorPhoneNumber: PhoneNumberStatusInteractor,
    private val errorTATransformer: TaErrorMessageMapper,
    private val featureFlipper: FeatureFlipper,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Starts as Idle and is written only by the two notify methods.
     */
    private val smsState = MutableStateFlow<SmsNotReceivedState>(SmsNotReceivedState.Idle)
    val smsStateFlow: StateFlow<SmsNotReceivedState> = smsState

    /**
     * Stays Unknown until loadCallAvailability finishes, so collectors can tell "not loaded yet"
     * apart from Unavailable.
     */
    private val callAvailability = MutableStateFlow<CallAvailabilityState>(CallAvailabilityState.Unknown)
    val callAvailabilityFlow: StateFlow<CallAvailabilityState> = callAvailability

    /**
     * Reads the phone number status once. A null status or phone code "33" gives Unavailable.
     * Otherwise the OTP_VOCAL flag decides: ENABLED shows an active call option, DISABLED shows it
     * inactive, and HIDDEN gives Unavailable.
     */
    fun loadCallAvailability() {
        viewModelScope.launch(dispatcher) {
            val phoneNumberInfo = interactorPhoneNumber.phoneNumberStatus
            callAvailability.value = when {
                phoneNumberInfo == null -> {
                    CallAvailabilityState.Unavailable
                }
                phoneNumberInfo.phoneCode == "33" -> CallAvailabilityState.Unavailable
                else -> {
                    when(featureFlipper.getFeatureState(FeatureFlag.OTP_VOCAL)) {
                        FeatureState.ENABLED -> CallAvailabilityState.CallVisible(true)
                        FeatureState.DISABLED -> CallAvailabilityState.CallVisible(false)
                        FeatureState.HIDDEN -> CallAvailabilityState.Unavailable
                    }
                }
            }
        }
    }

    /**
     * Loading is set before the suspending request, so collectors see it for the whole call.
     * Failures become a displayable message through the error mapper. Overlapping calls are not
     * deduplicated, so the last one to finish sets the final state.
     */
    fun notifyGenerateOtp() {
        viewModelScope.launch(dispatcher) {
            smsState.value = SmsNotReceivedState.Loading

            // Request new OTP
            val result = interactorBaseTA.getSecondTokenData()
            smsState.value = when(result) {
                is ServiceResult.Failure -> {
                    SmsNotReceivedState.ErrorWithMessage(
                        errorTATransformer.getMessageForException(result.error)
                    )
                }

                is ServiceResult.Success -> SmsNotReceivedState.OtpSent
            }
        }
    }

    /**
     * Follows the same flow as notifyGenerateOtp, but goes through getThirdTokenData and ends in
     * VocalSent on success.
     */
    fun notifyGenerateVocal() {
        viewModelScope.launch(dispatcher) {
            smsState.value = SmsNotReceivedState.Loading

            // Request a voice call
            val result = interactorBaseTA.getThirdTokenData()
            smsState.value = when(result) {
                is ServiceResult.Failure -> {
                    SmsNotReceivedState.ErrorWithMessage(
                        errorTATransformer.getMessageForException(result.error)
                    )
                }
                is ServiceResult.Success -> SmsNotReceivedState.VocalSent
            }
        }
    }

    companion object
}
