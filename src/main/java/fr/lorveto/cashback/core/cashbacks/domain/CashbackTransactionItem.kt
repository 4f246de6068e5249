package fr.lorveto.cashback.core.cashbacks.domain

import org.threeten.bp.f
import java.math.BigDecimal

/**
 * Amount is a BigDecimal so values keep their exact scale; logoUrl may be null.
 */
data class CashbackTransactionItem(
    val date: f,
    val partner: String,
    val amount: BigDecimal,
    val logoUrl: String?
)
