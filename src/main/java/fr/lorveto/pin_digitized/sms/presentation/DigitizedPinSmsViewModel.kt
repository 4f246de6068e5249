/*
 * Drives the SMS code screen through two state flows. uiState reports the outcome of checking a
 * typed code, and reAuthState reports the result of the stored authentication call. Both calls set
 * an interim state on the calling thread first, then fill in the result from a coroutine on the
 * injected dispatcher. A five-minute countdown is started by the caller and can be restarted. When
 * it runs out, it overwrites uiState with a session-expired error, whatever state it held.
 */
package fr.lorveto.pin_digitized.sms.presentation

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import fr.lorveto.pin_degitalise.DigitizedPinMessages
import fr.lorveto.pin_digitized.warning.authentication.domain.AuthenticationMethod
import fr.lorveto.pin_digitized.warning.authentication.domain.AuthenticationUseCase
import fr.lorveto.pin_digitized.warning.authenticationstatus.data.DigitizedPinAuthenticationStatusResponse
import fr.lorveto.pin_digitized.warning.authenticationstatus.domain.AuthenticationStatusInteractor
import fr.lorveto.pin_digitized.warning.presentation.WarningAction
import fr.lorveto.pin_digitized.warning.presentation.WarningErrorState
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.viewmodel.AnalyticsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DigitizedPinSmsViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val digitizedPinAuthenticationInteractor: AuthenticationUseCase,
    private val authenticationStatusInteractor: AuthenticationStatusInteractor,
    analytics: AnalyticsTracker2
) :
    AnalyticsViewModel(analytics) {

    private val mutableUiState = MutableStateFlow<WarningErrorState>(WarningErrorState.Loading)
    val uiState: StateFlow<WarningErrorState> = mutableUiState

    private val mutableReAuthState = MutableStateFlow<WarningAction>(WarningAction.Dismiss)
    val reAuthState = mutableReAuthState.asStateFlow()

    fun authenticateStatusWithCredential(credential: String) {
        // Blocked is shown while the check runs, replacing the initial Loading state.
        mutableUiState.value = WarningErrorState.Blocked
        viewModelScope.launch(dispatcher) {
            // Any response not matched by the branches below, including every unlisted response
            // type, ends as Locked.
            mutableUiState.value =
                when (val response = authenticationStatusInteractor.authenticate(credential)) {
                    is DigitizedPinAuthenticationStatusResponse.DigitizedPinAuthenticationStatusSuccess -> {
                        WarningErrorState.Hidden
                    }

                    DigitizedPinAuthenticationStatusResponse.Unavailable -> {
                        WarningErrorState.SmsCodeError(DigitizedPinMessages.SERVICE_UNAVAILABLE)
                    }

                    DigitizedPinAuthenticationStatusResponse.NotFound -> {
                        WarningErrorState.SmsCodeError(
                            DigitizedPinMessages.SESSION_EXPIRED
                        )
                    }

                    is DigitizedPinAuthenticationStatusResponse.DigitizedPinWrongOtp -> {
                        // The last-attempt message is chosen only when exactly one try is left.
                        // For example, 2 remaining gives WRONG_OTP with "2", 1 gives
                        // WRONG_OTP_LAST_ATTEMPT with "1", and 0 also falls to WRONG_OTP.
                        if (response.remainingAttempts == 1) {
                            WarningErrorState.WrongOtpError(
                                DigitizedPinMessages.WRONG_OTP_LAST_ATTEMPT,
                                response.remainingAttempts.toString()
                            )
                        } else {
                            WarningErrorState.WrongOtpError(
                                DigitizedPinMessages.WRONG_OTP,
                                response.remainingAttempts.toString()
                            )
                        }

                    }

                    else -> WarningErrorState.Locked
                }
        }
    }

    fun reAuthenticate() {
        // A StateFlow drops a value equal to its current one, so resetting to Dismiss first lets a
        // second Confirm or Cancel in a row reach collectors again.
        mutableReAuthState.value = WarningAction.Dismiss
        viewModelScope.launch(dispatcher) {
            // Only a TabletAuthentication result gives Confirm; every other method gives Cancel.
            mutableReAuthState.value = when (digitizedPinAuthenticationInteractor.authenticateStored()) {
                is AuthenticationMethod.TabletAuthentication -> WarningAction.Confirm
                else -> WarningAction.Cancel
            }
        }
    }

    /**
     * Duration and tick interval are both 300 000 ms (five minutes), so ticks carry no work and
     * only onFinish matters.
     */
    private fun createTimeoutTimer() = object : CountDownTimer(300_000L, 300_000L) {
        override fun onTick(millisUntilFinished: Long) {
            //no-op
        }

        override fun onFinish() {
            mutableUiState.value = WarningErrorState.SmsCodeError(DigitizedPinMessages.SESSION_EXPIRED)
        }
    }

    /**
     * Created once with the ViewModel; every start and restart reuses this same instance.
     */
    private val timeoutTimer: CountDownTimer = createTimeoutTimer()

    fun startTimer() {
        timeoutTimer.start()
    }

    /**
     * Cancelling before starting resets the countdown to a full five minutes from this call.
     */
    fun restartTimer() {
        timeoutTimer.cancel()
        timeoutTimer.start()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling here stops onFinish from writing to uiState after the ViewModel is cleared.
        timeoutTimer.cancel()
    }
}
