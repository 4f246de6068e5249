package fr.lorveto.transfer.confirmation.domain

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * The transfer confirmation object
 *
 * @property saveDateTime the historization reference
 * @property executionDate the execution date
 * @property reference the transfer reference
 * @property exceedsCeiling true if exceeds the applicable amount ceiling
 * @property exceedsCumulatedAmount true if the amount included in the transfer summary has exceeded the
 * maximum cumulative amount
 */
data class TransferConfirmation(
        val saveDateTime: LocalDateTime,
        val executionDate: LocalDate?,
        val reference: String,
        val exceedsCeiling: Boolean,
        val exceedsCumulatedAmount: Boolean
)
