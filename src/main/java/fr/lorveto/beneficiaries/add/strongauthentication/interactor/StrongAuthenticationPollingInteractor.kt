/*
 * Waits for strong authentication to finish by polling the validation repository.
 * validateTransaction stores the ids and resets the polling flag, then checkConfiguration fetches
 * configuration. On success it runs a blocking loop that sleeps before each request, and
 * cancelValidation clears the flag so the loop stops at its next check. The loop ends on DONE, on
 * cancellation or after MAX_TRIALS WAITING responses, and the waiting presenter receives the
 * outcome.
 */
package fr.lorveto.beneficiaries.add.strongauthentication.interactor

import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationWaitingPresenter
import fr.lorveto.beneficiaries.add.strongauthentication.repository.BeneficiaryValidationInfo
import fr.lorveto.beneficiaries.add.strongauthentication.repository.StrongAuthenticationResult
import fr.lorveto.beneficiaries.add.strongauthentication.repository.StrongAuthenticationStatus
import fr.lorveto.beneficiaries.add.strongauthentication.repository.StrongAuthenticationValidationRepository
import fr.lorveto.beneficiaries.configuration.repository.ConfigurationRepository
import fr.lorveto.beneficiaries.configuration.repository.ConfigurationResult
import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Default poll interval is equal to 5 sec.
 * And max number of poll trials is 60.
 */
class StrongAuthenticationPollingInteractor(private val userInteractor: UserInteractor,
                                            private val beneficiaryInfoRepository: ConfigurationRepository,
                                            private val strongAuthenticationValidationRepository: StrongAuthenticationValidationRepository,
                                            private val addValidationInMemoryRepository: BeneficiaryValidationInfo,
                                            private val presenter: StrongAuthenticationWaitingPresenter,
                                            private val delayManager: Delayer) {

    /**
     * cancelValidation sets this to false and validateTransaction sets it back to true;
     * checkConfiguration alone does not reset it.
     */
    private var polling = true

    companion object {

        private const val MAX_TRIALS = 60

        /**
         * INTERVAL is in milliseconds, so 60 WAITING polls take at least 60 × 5 s = 300 s, that is
         * five minutes.
         */
        private const val INTERVAL = 5000L
    }

    fun checkConfiguration() {
        val result = beneficiaryInfoRepository.fetchConfiguration()
        when (result) {
            is ConfigurationResult.Success -> pollValidationStatus()
            is ConfigurationResult.Failure -> presenter.showTimeout()
        }
    }

    fun fetchUsername() {
        val loggedUser = userInteractor.getMostRecentUser()
        presenter.showUsername(loggedUser.displayName)
    }

    fun validateTransaction(transactionId: String,
                            beneficiaryId: String) {
        addValidationInMemoryRepository.transactionId = transactionId
        addValidationInMemoryRepository.beneficiaryId = beneficiaryId
        polling = true
        checkConfiguration()
    }

    private fun pollValidationStatus() {
        var tries = 0
        var success = false
        var result: StrongAuthenticationResult? = null

        try {
            // Only WAITING counts as a try. Other unlisted statuses loop again without
            // incrementing tries, so they do not bring the MAX_TRIALS limit any closer.
            while (polling && !success && tries < MAX_TRIALS) {
                delayManager.delay(INTERVAL)
                // Checked after each sleep, so ids cleared during the wait end polling. The
                // exception is a network exception subtype and lands in the catch below as a
                // timeout.
                if (isValidationIncomplete()) {
                    throw StrongAuthenticationCancelledException()
                }

                result = strongAuthenticationValidationRepository.validateStrongAuthentication(
                        addValidationInMemoryRepository.beneficiaryId,
                        addValidationInMemoryRepository.transactionId
                )

                when (result.status) {

                    StrongAuthenticationStatus.WAITING -> {
                        tries += 1
                    }

                    StrongAuthenticationStatus.DONE -> {
                        success = true
                    }

                    StrongAuthenticationStatus.TRANSACTION_REFUSED -> {
                        throw TransactionRefusedException()
                    }

                    else -> {
                    }
                }

            }

            // Cancellation, a flag already false on entry and 60 WAITING answers all reach this
            // point with success false and show a connection error.
            if (result == null || !success) {
                presenter.showConnectionError()
            } else {
                presenter.openConfirmationView()

            }
        } catch (e: BnpNetworkException) {
            // A refused transaction, missing ids and network errors from the repository all show
            // the timeout screen.
            presenter.showTimeout()
        }

    }

    /**
     * True when either id is absent from the shared validation info.
     */
    fun isValidationIncomplete(): Boolean {
        return !addValidationInMemoryRepository.hasBeneficiaryId || !addValidationInMemoryRepository.hasTransactionId
    }


    fun cancelValidation() {
        polling = false
        presenter.showWaitingScreen()
    }
}
