/*
 * Screen callbacks for deposit detail. The presenter calls showLoading first, then either
 * showError, or showDepositDetail followed by setDepositCountVisibility. After those come status
 * calls such as resetStatusInfo and the status-specific show methods.
 */
package fr.lorveto.android.common.checkscan.deposit.detail

import fr.lorveto.android.common.checkscan.deposit.CheckDepositDetailViewModel
import fr.lorveto.android.common.checkscan.deposit.CheckScanDepositCancellationViewModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface DepositDetailView {

    fun showLoading()

    fun showDepositDetail(depositDetail: CheckDepositDetailViewModel)

    fun showNotReceived()

    fun showAgencyDeposit()

    fun showReceived()

    /**
     * Receives the android.view.View constants VISIBLE or GONE.
     */
    fun setDepositCountVisibility(visibility: Int)

    fun showError(error: ErrorDisplayModel)

    fun resetStatusInfo()

    fun showCancellationInfo(model: CheckScanDepositCancellationViewModel)

    fun showNotReceivedReason(notReceivedReason: String)

    fun showPartiallyReceived()
}
