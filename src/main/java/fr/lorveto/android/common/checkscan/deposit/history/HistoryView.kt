/*
 * Receives the outcome of a history load: grouped deposits, a mapped error, or a plain load
 * failure.
 */
package fr.lorveto.android.common.checkscan.deposit.history

import fr.lorveto.android.common.checkscan.deposit.CheckDepositHeaderViewModel
import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * View contract for the history screen
 */
interface HistoryView {

    fun showDeposits(deposits: List<CheckDepositHeaderViewModel>)

    fun showError(errorDisplayModel: ErrorDisplayModel)

    fun showLoadFailure()

}
