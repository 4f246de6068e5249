/*
 * Polls the repository until the server returns a final strong authentication status, pausing
 * before each request, and reports the outcome through the presenter. poll blocks its thread the
 * whole time, and cancel flips a shared volatile flag that poll checks after each pause, which
 * ends the loop without any presenter call. Every other way out of poll makes exactly one
 * presenter call.
 */
package fr.lorveto.transfer.shared.strongauthentication.interactor

import fr.lorveto.transfer.shared.strongauthentication.infrastructure.DelayManager
import fr.lorveto.transfer.shared.strongauthentication.infrastructure.StrongAuthenticationPresenter
import fr.lorveto.transfer.shared.strongauthentication.repository.TransferStrongAuthenticationRepository
import fr.lorveto.transfer.shared.strongauthentication.repository.TransferStrongAuthenticationRepository.TransferStrongAuthenticationParams
import fr.lorveto.transfer.shared.strongauthentication.repository.TransferStrongAuthenticationRepository.TransferStrongAuthenticationResponseWrapperEntity.BusinessFailure
import fr.lorveto.transfer.shared.strongauthentication.repository.TransferStrongAuthenticationRepository.TransferStrongAuthenticationResponseWrapperEntity.Success
import fr.lorveto.transfer.shared.strongauthentication.repository.TransferStrongAuthenticationRepository.TransferStrongAuthenticationResponseWrapperEntity.Unavailable
import timber.log.Timber

class TransferStrongAuthenticationInteractor(
    private val presenter: StrongAuthenticationPresenter,
    private val transferStrongAuthenticationRepository: TransferStrongAuthenticationRepository,
    private val delayManager: DelayManager
) {
    /**
     * Written by cancel and read by poll, which may run on another thread; volatile so that the
     * write is seen by the poll thread.
     */
    @Volatile
    private var polling = true

    /** Authentification forte au bout d'env 5mn */
    fun poll(entity: TransferStrongAuthenticationParams) {

        // Reset so that a poll started after an earlier cancel is not stopped at once; a cancel
        // that arrives before this line is therefore lost.
        polling = true

        repeat(POLL_TIMEOUT_COUNT) {

            // The pause comes before each request, so the first request goes out only after one
            // full interval.
            delayManager.delay(POLL_INTERVAL)

            // Cancellation is noticed only here, so a cancel made during a request still lets that
            // response be reported.
            if (!polling) return

            Timber.d("Polling TransferStrongAuthentication WebService, try n°$it / $POLL_TIMEOUT_COUNT")

            when (val response = transferStrongAuthenticationRepository.requestStrongAuthentication(entity)) {
                is Unavailable -> {
                    presenter.onFailure()
                    return
                }
                is BusinessFailure -> {
                    presenter.onError(response.exception)
                    return
                }
                is Success -> {
                    val result = response.wrapped
                    // Status 0 means keep waiting, while 1 to 3 and any other value end the poll
                    // with one presenter call.
                    when (result.strongAuthenticationStatus) {
                        0 -> {
                            // Continue the loop
                        }
                        1 -> {
                            presenter.onResponseReceived(result)
                            return
                        }
                        2 -> {
                            presenter.onPending()
                            return
                        }
                        3 -> {
                            presenter.onTimeout()
                            return
                        }
                        else -> {
                            presenter.onFailure()
                            return
                        }
                    }
                }
            }
        }
        // Reached after 60 requests that all returned status 0, which is 60 pauses of 5000 ms, so
        // at least 300 s plus request time.
        presenter.onTimeout()
    }

    fun cancel() {
        polling = false
    }

    companion object {
        /**
         * Nombre de sollicitation max de l'AF
         */
        private const val POLL_TIMEOUT_COUNT = 60
        /**
         * Délai d'attente entre 2 appels d'AF en milliseconde
         */
        private const val POLL_INTERVAL: Long = 5 * 1000
    }
}
