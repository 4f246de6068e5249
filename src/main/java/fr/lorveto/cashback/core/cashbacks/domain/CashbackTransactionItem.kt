/*
 * Holds one cashback transaction row: its date, partner name, exact decimal amount and optional
 * logo URL.
 */
package fr.lorveto.cashback.core.cashbacks.domain

import org.threeten.bp.LocalDate
import java.math.BigDecimal

data class CashbackTransactionItem(
    val date: LocalDate,
    val partner: String,
    val amount: BigDecimal,
    val logoUrl: String?
)
