/*
 * Declares the display callbacks a checking presenter drives: a loader shown and hidden around
 * work, errors shown inline or as a dialog, operation lists, counts, balance summaries, and
 * onCheckSucceeded once submitted changes succeed.
 */
package fr.lorveto.android.common.account.operation.check

import fr.lorveto.android.common.account.displaymodel.CheckOperationsBalanceDisplayModel
import fr.lorveto.comptes.android.common.OnlineReviewMarker
import fr.lorveto.shared.error.ErrorDisplayModel

interface CheckView {

    fun showError(error: ErrorDisplayModel)

    fun showEmptyState()

    fun showErrorDialog(error: ErrorDisplayModel)

    fun showDetails(details: CheckOperationsBalanceDisplayModel)

    fun hideLoader()

    fun showLoader()

    fun showOperations(operations: List<OnlineReviewMarker>)

    fun showFilterState(filtered: kotlin.Boolean)

    fun showCount(count: kotlin.String)

    fun showSummary(summary: CheckOperationsBalanceDisplayModel)

    fun onCheckSucceeded()
}
