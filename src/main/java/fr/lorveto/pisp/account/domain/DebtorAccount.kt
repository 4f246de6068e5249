package fr.lorveto.pisp.account.domain

import java.math.BigDecimal

/**
 * An account the transfer can be debited from; identification is its IBAN.
 */
data class DebtorAccount(
    val label: String,
    val identification: String,
    val default: Boolean,
    val currency: String,
    val amount: BigDecimal
)
