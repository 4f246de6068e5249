/*
 * Builds the future-operations header from a fixed description string and the currency-formatted
 * sum of the operation amounts that match the selected type. Each type maps to family codes: card,
 * direct debit, both cheque codes for payments, and every remaining code for the other type. The
 * all type keeps every operation.
 */
package fr.lorveto.rop.future.header

import android.content.res.Resources
import fr.lorveto.rop.R
import fr.lorveto.rop.entity.FutureRop
import fr.lorveto.rop.future.OperationType
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.entity.operation.Operation
import java.math.BigDecimal

class RopFutureHeaderTransformer(private val resources: Resources, private val currencyFormatter: CurrencyFormatter) {

    fun buildHeader(operations: FutureRop, operationType: OperationType)
            : RopFutureHeaderDisplayModel {
        val description = resources.getString(R.string.rop_future_total_operations)
        val balance = currencyFormatter.formatCurrency(sumAmounts(operations.futureOperations, operationType))
        return RopFutureHeaderDisplayModel(description, balance)
    }

    /**
     * Sums with BigDecimal starting from zero, so an empty or fully filtered list yields zero.
     * Example: amounts -10 with the card code and -20 with the eligible cheque code give -20 for
     * OPERATION_PAYMENT and -30 for OPERATION_ALL.
     */
    fun sumAmounts(futureOperations: List<Operation>, operationType: OperationType): BigDecimal {
        val filteredOperations = futureOperations.filter {
            (operationType == OperationType.OPERATION_CARD && it.operationTypeFamilyCode == CARD)
                || (operationType == OperationType.OPERATION_DIRECT_DEBIT && it.operationTypeFamilyCode == DIRECT_DEBIT)
                || (operationType == OperationType.OPERATION_PAYMENT &&
                (it.operationTypeFamilyCode == ELIGIBLE_CHEQUE || it.operationTypeFamilyCode == NON_ELIGIBLE_CHEQUE))
                || (operationType == OperationType.OPERATION_OTHER && isOtherOperation(it))
                || operationType == OperationType.OPERATION_ALL
        }

        return filteredOperations.fold(BigDecimal.valueOf(0)) { total, operation -> total.add(operation.amount) }
    }

    /**
     * True for any code outside the four named ones, so no operation is counted under both the
     * other type and a specific type.
     */
    fun isOtherOperation(operation: Operation): Boolean {
        return operation.operationTypeFamilyCode != CARD && operation.operationTypeFamilyCode != DIRECT_DEBIT &&
                operation.operationTypeFamilyCode != ELIGIBLE_CHEQUE && operation.operationTypeFamilyCode != NON_ELIGIBLE_CHEQUE
    }

    companion object {
        // Operation type family codes
        private const val CARD = 8
        private const val DIRECT_DEBIT = 6
        private const val ELIGIBLE_CHEQUE = 4
        private const val NON_ELIGIBLE_CHEQUE = 5
    }
}
