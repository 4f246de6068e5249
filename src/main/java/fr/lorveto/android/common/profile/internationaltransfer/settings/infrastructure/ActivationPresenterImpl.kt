/*
 * Drives the activation view from interactor and status-checker results. initialize reads the
 * stored activation flag to enable the buttons. refreshStatus fetches a label, then maps the
 * current ActivationState to one view method. checkTransaction resets pollCount and starts
 * pollTransaction, which submits again recursively while the interactor reports WAITING. Network
 * exceptions in both flows are caught here and turned into view updates that re-enable the buttons
 * when isActivation is false.
 */
package fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure

import fr.lorveto.android.common.profile.internationaltransfer.settings.interactor.InternationalTransferInteractor
import fr.lorveto.android.common.profile.internationaltransfer.settings.interactor.TransactionStatus
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.keypass.rewrite.domain.ActivationState
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTCode1Exception

class ActivationPresenterImpl(
    private val view: ActivationView,
    private val interactor: InternationalTransferInteractor,
    private val keypassRewriteStatusFacade: StatusChecker,
    private val errorPresenter: ErrorProvider
) : ActivationPresenter {

    /**
     * Counts WAITING responses for the current check and is reset when a new check starts.
     */
    private var pollCount = 0

    companion object {
        /**
         * With pollCount starting at 0, sixty WAITING replies in a row make sixty submitActivation
         * calls, and the next invocation shows the timeout instead of sending a sixty-first
         * request.
         */
        private const val MAX_RETRIES = 60
    }

    override fun refreshStatus(isActivation: Boolean) {
        try {
            // The label is requested before the status, so a network failure here skips the status
            // lookup and goes straight to the catch block.
            val label = interactor.getActivationLabel(isActivation)

            when (keypassRewriteStatusFacade.getStatus()) {
                ActivationState.ACTIVATE, ActivationState.OLD_ACTIVATE -> view.showActivated(label)
                ActivationState.OLD_NOT_ACTIVATE -> view.showOldNotActivated()
                ActivationState.ACTIVATE_ON_OTHER_DEVICE, ActivationState.OLD_ACTIVATE_ON_OTHER_DEVICE -> {
                    view.showActivatedOnOtherDevice(label)
                }
                ActivationState.NOT_ACTIVATE -> view.showNotActivated()
                else -> {}
            }
        } catch (networkException: BnpNetworkException) {
            view.resetView()
            // Buttons come back enabled only when the failed request was not an activation.
            view.setButtonsEnabled(!isActivation)
            view.hideLoader()
        }
    }

    fun pollTransaction(isActivation: Boolean, idTransaction: String) {
        try {
            // Polls again while the transaction is waiting, until the retry limit is reached
            if (pollCount == MAX_RETRIES) {
                view.setButtonsEnabled(!isActivation)
                view.showPollTimeout()
            } else {
                val status =
                    interactor.submitActivation(isActivation, idTransaction)
                when (status) {
                    TransactionStatus.DONE -> view.hideLoader()
                    TransactionStatus.TRANSACTION_REFUSED -> throw AdhesionRMCTCode1Exception()
                    TransactionStatus.WAITING -> {
                        pollCount++
                        pollTransaction(isActivation, idTransaction)
                    }
                }
            }
        } catch (networkException: BnpNetworkException) {
            view.showError(errorPresenter.toError(networkException))
            view.setButtonsEnabled(!isActivation)
            view.hideLoader()
        }
    }

    @Throws(SessionStore.SessionException::class)
    fun refreshActivation() {
        val isActivated = interactor.isActivated()
        // Buttons are enabled only when the profile flag reads true; a missing flag counts as
        // false.
        view.setButtonsEnabled(isActivated)
        view.hideLoader()
    }

    override fun initialize() {
        try {
            refreshActivation()
        } catch (sessionException: SessionStore.SessionException) {
            view.showError(errorPresenter.toError(sessionException))
        }
    }

    override fun checkTransaction(isActivation: Boolean, idTransaction: String) {
        // Resetting here gives each new transaction its own full retry budget, since
        // pollTransaction never resets the counter itself.
        pollCount = 0
        pollTransaction(isActivation, idTransaction)
    }
}
