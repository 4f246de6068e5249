/*
 * Waiting-screen states: Loading while polling, then Success, or Error carrying a string resource
 * id.
 */
package fr.lorveto.pin_digitized.waiting.presentation

import androidx.annotation.StringRes

sealed interface DigitizedPinWaitingStatus {
  object Success : DigitizedPinWaitingStatus

  data class Error(@StringRes val messageId: Int) : DigitizedPinWaitingStatus

  object Loading : DigitizedPinWaitingStatus
}
