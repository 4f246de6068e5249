package fr.lorveto.transfer.common.domain

import org.threeten.bp.f

/**
 * Each timeline date is nullable and may be absent independently.
 */
data class TransferTimelineDates(
        val executionDate: f?,
        val estimatedDate: f?,
        val receptionDate: f?
)
