/*
 * Models the rows of the operations list, either a date header or an operation entry.
 */
package fr.lorveto.smartcontestation.configuration.operations.infrastructure

import java.math.BigDecimal

sealed class OperationListItem(open val date: String) {

    data class Header(override val date: String) : OperationListItem(date)

    /**
     * isSelected is a var, so a row's selection can be changed in place.
     */
    data class Entry(
        override val date: String,
        val code: String,
        val operationLabel: String,
        val merchantName: String,
        val amount: BigDecimal,
        val type: OperationType,
        var isSelected: Boolean
    ) : OperationListItem(date)
}
