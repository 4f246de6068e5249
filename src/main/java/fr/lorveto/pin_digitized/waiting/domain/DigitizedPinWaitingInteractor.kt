/*
 * Polls the authentication status service every 5 seconds, up to 60 times, and stops when a
 * response is not a success, when a success carries an SCA token, or when markFinished has been
 * called. A token is written into the shared ContractInfo before returning. The public finished
 * flag is the only stop signal: pollStatus clears it on entry and markFinished sets it. Running
 * out of tries, or being stopped, returns Blocked.
 */
package fr.lorveto.pin_digitized.waiting.domain

import fr.lorveto.pin_digitized.ContractInfo
import fr.lorveto.pin_digitized.warning.authenticationstatus.data.DigitizedPinAuthenticationStatusParam
import fr.lorveto.pin_digitized.warning.authenticationstatus.data.DigitizedPinAuthenticationStatusRepository
import fr.lorveto.pin_digitized.warning.authenticationstatus.data.DigitizedPinAuthenticationStatusResponse
import fr.lorveto.shared.android.coroutines.Sleeper
import fr.lorveto.user.repository.UserCredentialsRepository

class DigitizedPinWaitingInteractor(
  private val authenticationStatusRepository: DigitizedPinAuthenticationStatusRepository,
  private val inMemoryRepository: ContractInfo,
  private val delayManager: Sleeper,
  private val instanceId: UserCredentialsRepository,
) {
  /**
   * Checked once per iteration, after the fetch, so a markFinished call only takes effect once the
   * current sleep and request have finished.
   */
  var finished = false

  fun pollStatus(): DigitizedPinAuthenticationStatusResponse {
    finished = false
    for (i in 0 until MAX_POLL_ITERATIONS) {
      // The sleep comes before each fetch, so the first request goes out after 5 seconds. 60
      // iterations × 5000 ms gives 300000 ms, the five minutes noted below.
      delayManager.sleep(POLL_INTERVAL)
      val response = authenticationStatusRepository.fetchStatus(
        DigitizedPinAuthenticationStatusParam(
          null,
          contractId = inMemoryRepository.contractId,
          scaId = inMemoryRepository.reference,
          deviceId = instanceId.deviceId,
        ),
      )
      if (response !is DigitizedPinAuthenticationStatusResponse.DigitizedPinAuthenticationStatusSuccess) {
        markFinished()
        return response
      }
      // A success without a token means authentication is still pending, so the loop keeps going.
      response.data.scaToken?.let {
        inMemoryRepository.scaToken = it
        markFinished()
        return response
      }
      if (finished) {
        break
      }
    }
    // Reached both when the tries run out and when the loop was stopped through finished.
    markFinished()
    return DigitizedPinAuthenticationStatusResponse.Blocked
  }

  fun markFinished() {
    finished = true
  }

  private companion object {
    private const val POLL_INTERVAL = 5_000L
    private const val MAX_POLL_ITERATIONS = 60 // 5 minutes to authenticate
  }
}
