/*
 * Drives the SMS code screen through two state flows: one for the code check and its outcome, one
 * for whether the user's authentication method is SMS phone. Each public call first sets a waiting
 * value synchronously, then makes the interactor call in a coroutine on the injected dispatcher
 * and writes the result. Two five-minute timers post Timeout when they finish. startTimeoutTimer
 * runs the first, restartTimeout swaps to the second, and onCleared cancels both.
 */
package fr.lorveto.card.ceilings.update.smsauthentication.presentation

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.android.common.card.ceiling.authentication.domain.AuthenticationMethod
import fr.lorveto.card.ceilings.update.smsauthentication.domain.OtpVerificationResult
import fr.lorveto.card.ceilings.update.smsauthentication.domain.SmsAuthenticationState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UpdateCeilingSmsAuthenticationViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val updateCeilingSmsAuthenticationInteractor: SmsAuthenticationState,
) : ViewModel() {
    /**
     * Starts at Loading. validateSmsCode, reAuthenticate and the timers write it, and the UI reads
     * it through state.
     */
    private val mutableState: MutableStateFlow<UpdateCeilingSmsAuthenticationState> =
        MutableStateFlow(UpdateCeilingSmsAuthenticationState.Loading)
    val state: StateFlow<UpdateCeilingSmsAuthenticationState> = mutableState.asStateFlow()
    private val mutableReAuthenticationStatus: MutableStateFlow<ReAuthenticationStatus> =
        MutableStateFlow(ReAuthenticationStatus.Idle)
    val reAuthenticationStatus: StateFlow<ReAuthenticationStatus> = mutableReAuthenticationStatus.asStateFlow()

    /**
     * Resets the main state to Loading and leaves it there, so only reAuthenticationStatus
     * receives the outcome of this call.
     */
    fun reAuthenticate() {
        mutableState.value = UpdateCeilingSmsAuthenticationState.Loading
        mutableReAuthenticationStatus.value = ReAuthenticationStatus.Idle
        viewModelScope.launch(dispatcher) {
            // Any method other than SmsPhone yields NotAuthenticated.
            mutableReAuthenticationStatus.value =
                if (updateCeilingSmsAuthenticationInteractor.getAuthenticationMethod() is AuthenticationMethod.SmsPhone) ReAuthenticationStatus.Authenticated else ReAuthenticationStatus.NotAuthenticated
        }
    }

    /**
     * Stops the first timer and starts the second, so a Timeout arrives five minutes after this
     * call rather than five minutes after startTimeoutTimer.
     */
    fun restartTimeout() {
        timeoutTimer.cancel()
        resendTimer.start()
    }

    companion object {
        /**
         * 300 000 ms is five minutes; each timer uses it as both its length and its tick interval.
         */
        private const val MILLIS_IN_FUTURE = 300000L
    }

    /**
     * Started by startTimeoutTimer and stopped by restartTimeout and onCleared.
     */
    private val timeoutTimer: CountDownTimer = createTimer()

    /**
     * Started by restartTimeout and stopped only by onCleared.
     */
    private val resendTimer: CountDownTimer = createTimer()

    private fun createTimer(): CountDownTimer {
        return object : CountDownTimer(MILLIS_IN_FUTURE, MILLIS_IN_FUTURE) {
            override fun onTick(millisUntilFinished: Long) {
                // Nothing to do
            }

            /**
             * Writes Timeout over whatever state is current.
             */
            override fun onFinish() {
                mutableState.value = UpdateCeilingSmsAuthenticationState.Timeout
            }
        }
    }

    /**
     * Cancels both timers so that neither posts Timeout after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        timeoutTimer.cancel()
        resendTimer.cancel()
    }

    fun startTimeoutTimer() {
        timeoutTimer.start()
    }

    fun validateSmsCode(smsCode: String) {
        // Loading is set before the coroutine starts, so the UI shows progress at once.
        mutableState.value = UpdateCeilingSmsAuthenticationState.Loading
        viewModelScope.launch(dispatcher) {
            mutableState.value = when (val res = updateCeilingSmsAuthenticationInteractor.verifySmsCode(smsCode)) {
                OtpVerificationResult.Blocked -> UpdateCeilingSmsAuthenticationState.Blocked
                OtpVerificationResult.Expired -> UpdateCeilingSmsAuthenticationState.Timeout
                is OtpVerificationResult.IncorrectOtpWithRemainingAttempts -> {
                    // Example: IncorrectOtpWithRemainingAttempts(3) gives
                    // ManyRemainingAttempts(3), and a count of 1 gives LastAttempt. Expired maps
                    // to the same Timeout the timers post.
                    if (res.remainingAttempts == 1) {
                        UpdateCeilingSmsAuthenticationState.LastAttempt
                    } else {
                        UpdateCeilingSmsAuthenticationState.ManyRemainingAttempts(res.remainingAttempts)
                    }
                }
                OtpVerificationResult.Unavailable -> UpdateCeilingSmsAuthenticationState.Error
                OtpVerificationResult.Verified -> UpdateCeilingSmsAuthenticationState.Success
            }
        }
    }
}
