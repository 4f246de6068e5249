/*
 * Contract the screen calls to cancel one deposit by its integer id.
 */
package fr.lorveto.android.common.checkscan.deposit.cancellation

interface CancelDepositPresenter {

    fun cancelDeposit(depositId: Int)

}
