/*
 * Declares what the operations screen must display: the grouped list, the selected list, a total
 * with its count and card PAN, loader hiding, errors, an empty state and per-row selection.
 */
package fr.lorveto.smartcontestation.configuration.operations.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel
import java.math.BigDecimal

interface OperationsView {
    fun showOperations(list: List<OperationListItem>)

    fun hideLoader()

    fun showError(exception: ErrorDisplayModel)

    fun showTotalAmount(
            amount: BigDecimal,
            operationCount: String,
            amountReadOnly: Boolean,
            accountPan: String
    )

    fun showEmptyState()

    fun setOperationSelected(operationId: String, isSelected: Boolean)

    fun showSelectedOperations(operationListItems: List<OperationListItem>)
}
