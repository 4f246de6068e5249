/*
 * Submits the strong-authentication save request again and again until the server gives a final
 * answer, then reports that answer to StrongAuthenticationPresenter. Each round pauses through
 * DelayManager, rebuilds the request from the in-memory holders for the transfer, the form and the
 * operation type, and branches on the StrongAuthenticationResult. On success it stores the
 * server's confirmation in TransferConfirmationState before notifying the presenter. poll blocks
 * its thread, and cancel sets a volatile flag that poll reads from another thread.
 */
package fr.lorveto.transfer.confirmation.unit.strongauthentication.interactor

import fr.lorveto.transfer.confirmation.domain.TransferConfirmation
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferConfirmationState
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferSaveStrongAuthenticationConfiguration
import fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.StrongAuthenticationPresenter
import fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.SaveStrongAuthenticationRepository
import fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.StrongAuthenticationResult
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.validation.unit.infrastructure.OperationTypeHolder

/**
 * An interactor exposing APIs for polling the confirmation code of a transfer.
 *
 */
class TransferSecurityCheckInteractor(
    private val repository: SaveStrongAuthenticationRepository,
    private val confirmationInMemoryRepository: TransferSaveDetails,
    private val configurationInMemoryRepository: TransferFormData,
    private val validationInMemoryRepository: OperationTypeHolder,
    private val strongAuthenticationInMemoryRepository: TransferConfirmationState,
    private val presenter: StrongAuthenticationPresenter,
    private val delayManager: DelayManager
) {
    private companion object {
        const val POLLING_COUNT = 60
        const val POLLING_INTERVAL = 5_000L
    }

    /**
     * Read only on a NotStarted result, so a cancel does not stop a round already under way, and a
     * final result still reaches the presenter.
     */
    @Volatile
    private var running: Boolean = true
    /**
     * Reset to zero by each poll and incremented before every submission, so it equals the number
     * of requests made so far.
     */
    private var attempts = 0

    /**
     * Launches polling to get the strong authentication status.
     */
    fun poll() {
        running = true
        attempts = 0
        while (true) {
            attempts++

            delayManager.pause(POLLING_INTERVAL)

            // The request is rebuilt every round, so it reads the holders' current values each
            // time rather than a snapshot taken when poll began.
            when (val result = repository.submit(
                TransferSaveStrongAuthenticationConfiguration(
                    transferReference = confirmationInMemoryRepository.reference,
                    strongAuthenticationTransactionId = strongAuthenticationInMemoryRepository.transactionId,
                    creditAccountId = configurationInMemoryRepository.creditAccountId,
                    amount = configurationInMemoryRepository.amount,
                    operationType = validationInMemoryRepository.operationType,
                ),
            )) {
                is StrongAuthenticationResult.Success -> {
                    // Stored before onSuccess so that the confirmation is already in place when
                    // the presenter is told.
                    strongAuthenticationInMemoryRepository.remoteConfirmation = TransferConfirmation(
                        saveDateTime = result.dateEnregistrement,
                        executionDate = result.dateTransactionAuthentForte,
                        reference = result.reference,
                        exceedsCumulatedAmount = result.montantCumule,
                        exceedsCeiling = result.montantPlafond,
                    )

                    presenter.onSuccess()
                    return
                }

                StrongAuthenticationResult.NotStarted -> {
                    // NotStarted is the only result that loops. With 60 attempts at 5,000 ms each,
                    // polling gives up after about 300 s of pauses, or on the first NotStarted
                    // after a cancel, and reports a timeout.
                    if (attempts >= POLLING_COUNT || !running) {
                        presenter.onTimeout()
                        return
                    }
                }

                is StrongAuthenticationResult.Rejected -> {
                    presenter.onCancelled()
                    return
                }

                is StrongAuthenticationResult.Expired -> {
                    presenter.onTimeout()
                    return
                }

                is StrongAuthenticationResult.Failure -> {
                    presenter.onError(result.exception)
                    return
                }

                is StrongAuthenticationResult.Unknown -> {
                    presenter.onBlocked()
                    return
                }
            }
        }
    }

    /**
     * Stops the polling.
     */
    fun cancel() {
        running = false
    }
}
