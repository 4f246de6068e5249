/*
 * Request input for saving a transfer, in an internal and an external form that share a reference,
 * an optional notification flag, an amount and an operation type.
 */
package fr.lorveto.transfer.confirmation.unit.infrastructure

import java.math.BigDecimal

sealed class TransferSave {
    abstract val transferReference: String
    abstract val notification: Boolean?
    abstract val amount: BigDecimal
    abstract val operationType: String

    data class Internal(
        override val transferReference: String,
        override val notification: Boolean?,
        override val amount: BigDecimal,
        override val operationType: String
    ) : TransferSave()

    /**
     * Only the external form carries the credit account id.
     */
    data class External(
        override val transferReference: String,
        override val notification: Boolean?,
        override val amount: BigDecimal,
        override val operationType: String,
        val creditAccountId: String
    ) : TransferSave()
}
