/*
 * Polls the international transfer interactor until a strong-authentication transaction ends, then
 * reports success or timeout through the presenter. pollTransaction runs on its caller's thread,
 * and cancelPolling, called from elsewhere, clears a shared flag. Only network failures become a
 * presenter call; a refusal leaves as an exception.
 */
package fr.lorveto.android.common.profile.internationaltransfer.settings.strongauthentication.interactor

import fr.lorveto.android.common.profile.internationaltransfer.settings.interactor.InternationalTransferInteractor
import fr.lorveto.android.common.profile.internationaltransfer.settings.interactor.TransactionStatus
import fr.lorveto.android.common.profile.internationaltransfer.settings.strongauthentication.infrastructure.StrongAuthenticationPresenter
import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.shared.android.coroutines.Sleeper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTCode1Exception

class StrongAuthenticationInteractor(
    private val interactor: InternationalTransferInteractor,
    private val userInteractor: UserInteractor,
    private val presenter: StrongAuthenticationPresenter,
    private val delayManager: Sleeper
) {
    /**
     * Written by cancelPolling and read by the loop on another thread, so it is volatile. Nothing
     * here resets it, so after a cancel a later pollTransaction on this instance reports nothing.
     */
    @Volatile
    private var polling = true

    companion object {
        /**
         * Only WAITING answers count toward the limit: 60 of them, each preceded by sleep(5000),
         * end the loop as a timeout.
         */
        private const val MAX_RETRIES: Int = 60
    }

    fun loadUserName() {
        val user = userInteractor.getMostRecentUser()
        presenter.onUsernameLoaded(user.displayName)
    }

    fun pollTransaction(activate: Boolean, transactionId: String) {
        var transactionStatus: TransactionStatus? = null
        var nbPoll = 0

        try {
            while (polling && transactionStatus != TransactionStatus.DONE && nbPoll < MAX_RETRIES) {
                delayManager.sleep(5000)
                transactionStatus = interactor.submitActivation(activate, transactionId)

                when (transactionStatus) {
                    TransactionStatus.WAITING -> nbPoll++
                    TransactionStatus.DONE -> { }
                    // This exception is not caught below, so it leaves pollTransaction without any
                    // presenter call.
                    TransactionStatus.TRANSACTION_REFUSED -> throw AdhesionRMCTCode1Exception()
                    else -> {}
                }
            }

            // Any exit that is not DONE is reported as a timeout, unless the polling was cancelled.
            when (transactionStatus) {
                TransactionStatus.DONE -> presenter.onSuccess()
                else -> if (polling) presenter.onTimeout()
            }
        } catch (e: BnpNetworkException) {
            presenter.onNetworkError()
        }
    }

    /**
     * The flag is set before notifying, so a loop that exits afterwards skips onTimeout. A request
     * already in flight can still end in onSuccess.
     */
    fun cancelPolling() {
        polling = false
        presenter.onCancel()
    }
}
