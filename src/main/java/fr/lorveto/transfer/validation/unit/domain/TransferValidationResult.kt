/*
 * Models a successful validation as one of two cases, external or internal. Each case carries the
 * execution date, reason, reference, duplicate flag and operation type returned for the transfer.
 */
package fr.lorveto.transfer.validation.unit.domain

import java.math.BigDecimal
import org.threeten.bp.LocalDate

sealed class TransferValidationResult {
    /**
     * Only the external case carries instant-transfer data: canBeInstant and an optional fee, plus
     * an optional foreign-currency amount.
     */
    data class ExternalTransferValidated(
        val dateExecution: LocalDate,
        val reason: String,
        val reference: String,
        val isDuplicated: Boolean,
        val operationType: String,
        val foreignCurrencyAmount: BigDecimal?,
        val canBeInstant: Boolean,
        val feeAmountInstantTransfer: BigDecimal?
    ) : TransferValidationResult()

    /**
     * The internal case instead carries an optional list of warning messages.
     */
    data class InternalTransferValidated(
        val dateExecution: LocalDate,
        val reason: String,
        val reference: String,
        val isDuplicated: Boolean,
        val operationType: String,
        val warningMessages: List<String>?
    ) : TransferValidationResult()
}
