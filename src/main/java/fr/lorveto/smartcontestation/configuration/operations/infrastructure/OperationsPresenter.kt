/*
 * Turns transaction lists and totals into calls on the operations view. Transactions are filtered,
 * sorted, mapped through OperationMapper and grouped into header and entry rows before they reach
 * the view. Errors go through the error handler to get a display model, and the other methods
 * forward straight to the view.
 */
package fr.lorveto.smartcontestation.configuration.operations.infrastructure

import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.smartcontestation.common.domain.Transaction2
import fr.lorveto.smartcontestation.common.error.ContestationErrorHandler
import java.math.BigDecimal

class OperationsPresenter(
        private val view: OperationsView,
        private val errorPresenter: ContestationErrorHandler,
        private val mapper: OperationMapper
) {

    fun showTotal(totalAmount: BigDecimal, count: Int, isEnabled: Boolean, cardMaskedPan: String) {
        // The absolute value is shown, so a total of -42.50 displays as 42.50. The count is passed
        // to the view as text.
        view.showTotalAmount(totalAmount.abs(), count.toString(), isEnabled, cardMaskedPan)
    }

    // Disputable operations, newest first, grouped under a header per formatted date
    private fun buildListItems(operations: List<Transaction2>): MutableList<OperationListItem> =
            operations
                    .filter { it.disputable }
                    .sortedByDescending { it.date }
                    .map { mapper.toEntry(it) }
                    .groupBy { it.date }
                    .flatMap { entry ->
                        listOf(OperationListItem.Header(entry.key)) + entry.value
                    }
                    .toMutableList()

    fun showError(exception: BnpNetworkException) {
        val networkErrorDisplayModel = errorPresenter.toDisplayModel(exception)
        view.showError(networkErrorDisplayModel)
    }

    fun showOperations(operations: List<Transaction2>) {
        view.showOperations(buildListItems(operations))
    }

    /**
     * Uses the same filtering and grouping as showOperations, but hands the rows to the view's
     * selected-operations display.
     */
    fun showSelectedOperations(operations: List<Transaction2>) {
        view.showSelectedOperations(buildListItems(operations))
    }

    fun hideLoader() {
        view.hideLoader()
    }

    fun showEmptyState() {
        view.showEmptyState()
    }

    /**
     * Only forwards the code and the flag; the list rows are not rebuilt here.
     */
    fun setOperationSelected(operationCode: String, isSelected: Boolean) {
        view.setOperationSelected(operationCode, isSelected)
    }
}
