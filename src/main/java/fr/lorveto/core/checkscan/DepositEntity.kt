/*
 * Deposit summary: integer id, creation time, BigDecimal amount and status code.
 */
package fr.lorveto.core.checkscan

import java.math.BigDecimal
import org.threeten.bp.LocalDateTime

data class DepositEntity(val idDeposit: Int, val creationDate: LocalDateTime, val amount: BigDecimal, val statusCode: String)
