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
 * @property isOk true if the e-mail summary of the transfer (demat) was sent
 * @property isError true if the transfer is saved but its e-mail summary (demat) could not be sent
 * (the save response read by TransferConfirmationRepository carries no such status: both stay false there,
 * and the confirmation goes on to the full-transfer flow)
 */
data class TransferConfirmation(
        val saveDateTime: LocalDateTime,
        val executionDate: LocalDate?,
        val reference: String,
        val exceedsCeiling: Boolean,
        val exceedsCumulatedAmount: Boolean,
        val isOk: Boolean = false,
        val isError: Boolean = false
)
