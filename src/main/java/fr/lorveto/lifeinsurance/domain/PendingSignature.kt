package fr.lorveto.lifeinsurance.domain

import java.math.BigDecimal

/**
 * Represents the pending signature information
 */
data class PendingSignature(val amount: BigDecimal?, val entryDate: org.threeten.bp.LocalDate?, val operation: OperationType?)
