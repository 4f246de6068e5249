/*
 * Exposes the waiting-screen state as a read-only StateFlow, which starts at Loading.
 * pollGetStatus runs the interactor's blocking poll inside viewModelScope and maps its final
 * response to one screen state. stopPolling sets the interactor's finished flag. The running loop
 * ends after its current fetch and returns Blocked, which is shown as the blocked error.
 */
package fr.lorveto.pin_digitized.waiting.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.pin_degitalise.DigitizedPinMessages
import fr.lorveto.pin_digitized.waiting.domain.DigitizedPinWaitingInteractor
import fr.lorveto.pin_digitized.warning.authenticationstatus.data.DigitizedPinAuthenticationStatusResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DigitizedPinWaitingStatusViewModel(
  private val dispatcher: CoroutineDispatcher,
  private val interactor: DigitizedPinWaitingInteractor,
) : ViewModel() {

  private val mutableState = MutableStateFlow<DigitizedPinWaitingStatus>(
    DigitizedPinWaitingStatus.Loading,
  )
  val state: StateFlow<DigitizedPinWaitingStatus> = mutableState

  fun pollGetStatus() {
    // Resets the state so a repeated call shows Loading again before the new poll result arrives.
    mutableState.value = DigitizedPinWaitingStatus.Loading
    // The injected dispatcher keeps pollStatus, which sleeps and makes network calls
    // synchronously, off the caller's thread.
    viewModelScope.launch(dispatcher) {
      val response = interactor.pollStatus()
      // Any success ends as Success. Blocked, Expired and Revoked each get their own message, so a
      // stopped or timed-out poll shows blockedError.
      mutableState.value = when (response) {
        is DigitizedPinAuthenticationStatusResponse.DigitizedPinAuthenticationStatusSuccess -> DigitizedPinWaitingStatus.Success
        DigitizedPinAuthenticationStatusResponse.Blocked -> {
          DigitizedPinWaitingStatus.Error(DigitizedPinMessages.blockedError)
        }
        DigitizedPinAuthenticationStatusResponse.Expired -> {
          DigitizedPinWaitingStatus.Error(DigitizedPinMessages.expiredError)
        }
        DigitizedPinAuthenticationStatusResponse.Revoked -> {
          DigitizedPinWaitingStatus.Error(DigitizedPinMessages.revokedError)
        }

        else -> {
          DigitizedPinWaitingStatus.Error(DigitizedPinMessages.genericError)
        }
      }
    }
  }

  fun stopPolling() {
    interactor.markFinished()
  }
}
