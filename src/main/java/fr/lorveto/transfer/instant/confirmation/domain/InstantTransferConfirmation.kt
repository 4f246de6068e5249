/*
 * Holds the result of a saved instant transfer: registration timestamp, execution day and
 * reference.
 */
package fr.lorveto.transfer.instant.confirmation.domain

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

data class InstantTransferConfirmation(
    val dateEnregistrement: LocalDateTime,
    val executionDate: LocalDate,
    val reference: String
)
