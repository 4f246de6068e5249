/*
 * Groups three timeline dates for a transfer, any of which may be null.
 */
package fr.lorveto.transfer.common.domain

import org.threeten.bp.LocalDate

data class TransferTimelineDates(
        val executionDate: LocalDate?,
        val estimatedDate: LocalDate?,
        val receptionDate: LocalDate?
)
