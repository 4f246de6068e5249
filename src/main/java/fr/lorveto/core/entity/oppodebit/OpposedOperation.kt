/*
 * Immutable record of one operation, with a threetenbp LocalDate date and a BigDecimal amount.
 */
package fr.lorveto.core.entity.oppodebit

import java.math.BigDecimal

data class OpposedOperation(
    val id: String,
    val date: org.threeten.bp.LocalDate,
    val transmitterName: String,
    val transmitterNumber: String,
    val amount: BigDecimal,
    val isRecorded: Boolean,
    val contractReference: String
)
