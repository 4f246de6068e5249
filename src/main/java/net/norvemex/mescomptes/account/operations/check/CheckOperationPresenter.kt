/*
 * Drives a check view for an account's operations. loadOperations sets the interactor's
 * instant-position mode, groups the operations by date and shows them, the empty state or an
 * error, then refreshes the summary through reloadAccount. trackFlag reruns that load with the new
 * flag. Network failures are shown as an error during loading but are ignored while the summary is
 * reloaded.
 */
package net.norvemex.mescomptes.account.operations.check

import android.content.res.Resources
import fr.lorveto.android.common.account.operation.OperationItemsMapper.MoreOperationState
import fr.lorveto.android.common.account.operation.OperationItemsMapper.OperationStatus
import fr.lorveto.android.common.account.operation.check.BaseCheckPresenter
import fr.lorveto.android.common.account.operation.check.CheckView
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.rop.interactors.RopCheckingInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.network.exception.BnpNetworkException
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.operations.OperationDisplayMapper

class CheckOperationPresenter(
    private val ropPresenterHelper: OperationDisplayMapper,
    errorPresenter: ErrorProvider,
    view: CheckView,
    private val ropInteractor: RopInteractor,
    private val checkOperation: RopCheckingInteractor,
    currencyFormatter: CurrencyFormatter,
    private val dateFormatter: DateFormatter,
    private val resources: Resources
) : BaseCheckPresenter(errorPresenter, view, checkOperation, currencyFormatter) {

    override fun reloadAccount(accountId: String) {
        try {
            view.showFilterState(checkOperation.hasPendingChanges())
            if (checkOperation.hasOperations(accountId)) {
                // Both bounds are asserted non-null once hasOperations returns true; a null date
                // throws NullPointerException, which the catch below does not handle.
                val min = checkOperation.earliestDate(accountId)!!
                val max = checkOperation.latestDate(accountId)!!
                val title = resources.getString(
                    R.string.check_operation_balance_date, dateFormatter.formatSmallDate(min),
                    dateFormatter.formatSmallDate(max)
                )
                // The two formatted dates fill the resource string's two arguments, and the two
                // trailing empty strings are passed unchanged to buildSummary.
                view.showDetails(buildSummary(accountId, title, "", ""))
            } else {
                view.showSummary(buildSummary(accountId, "", "", ""))
            }
        } catch (exception: BnpNetworkException) {
            // Ignored: the summary is simply not refreshed
        }
    }

    override fun trackFlag(accountId: String, flag: Boolean) {
        loadOperations(accountId, flag)
    }

    fun loadOperations(accountId: String, instantPosition: Boolean) {
        // The finally block hides the loader on every path, including the empty state and a
        // network error.
        view.showLoader()
        try {
            // The mode is set before grouping, so the grouped result reflects the requested flag.
            ropInteractor.setInstantPositionMode(instantPosition)
            val operationsForMonth = ropInteractor.groupOperationsByDate(accountId)
            if (operationsForMonth.isEmpty()) {
                view.showEmptyState()
            } else {
                view.showOperations(
                    ropPresenterHelper.buildItems(
                        operationsForMonth,
                        shouldDisplayNotCategorized = false,
                        moreOperation = MoreOperationState.NO_MORE_OPERATION,
                        accountNumber = accountId,
                        operationStatus = OperationStatus.NONE
                    )
                )
                // The summary is reloaded only when operations exist, not after the empty state or
                // an error.
                reloadAccount(accountId)
            }
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toError(exception))
        } finally {
            view.hideLoader()
        }
    }
}
