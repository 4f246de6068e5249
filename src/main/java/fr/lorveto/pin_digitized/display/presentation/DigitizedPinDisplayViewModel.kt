package fr.lorveto.pin_digitized.display.presentation

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import fr.lorveto.pin_digitized.encryption.domain.DigitizedPinEncryptionInteractor
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.viewmodel.AnalyticsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Expiry window in milliseconds, so the PIN stays on screen for 10 seconds.
 */
private const val DIGITIZED_PIN_EXPIRE_DELAY = 10000L

/**
 * Response viewmodel for the "display digitized pin" screen.
 */
class DigitizedPinDisplayViewModel(
    private val dispatcher: CoroutineDispatcher,
    val interactor: DigitizedPinEncryptionInteractor,
    analytics: AnalyticsTracker2
) : AnalyticsViewModel(analytics) {

    /**
     * State of the screen
     */
    private val mutableState: MutableStateFlow<DigitizedPinDisplayState> = MutableStateFlow(DigitizedPinDisplayState.IdleState)
    val state: StateFlow<DigitizedPinDisplayState> = mutableState

    // Running expiry timer, kept so that it can be cancelled when the view model is cleared
    private var timeoutTimer: CountDownTimer? = null

    /**
     * Load the encrypted pin, and launch countdown timer.
     */
    fun load(cardType: String) {
        // The timer starts once the PIN result is shown, so the display window is not shortened.
        // Calling load again replaces the reference without cancelling the earlier timer.
        viewModelScope.launch {
            val result = withContext(dispatcher) { interactor.buildDigitizedPinBlock(cardType) }
            // A null result from the interactor is shown as unavailable rather than as an error.
            mutableState.value = result
                ?.let { DigitizedPinDisplayState.StartedDisplayPin(it) }
                ?: DigitizedPinDisplayState.UnavailableState
            timeoutTimer = createTimeoutTimer().also { it.start() }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a pending onFinish from writing to state after the view model is gone.
        timeoutTimer?.cancel()
    }

    /**
     * Interval equals the total duration, so onTick does nothing useful and only onFinish matters.
     * Expiry overrides any state, including unavailable.
     */
    fun createTimeoutTimer() = object : CountDownTimer(DIGITIZED_PIN_EXPIRE_DELAY, DIGITIZED_PIN_EXPIRE_DELAY) {

        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            mutableState.value = DigitizedPinDisplayState.ExpiredState
        }
    }
}
