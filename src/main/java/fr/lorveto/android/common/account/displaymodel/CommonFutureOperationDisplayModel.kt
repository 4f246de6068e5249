/*
 * Describes one upcoming operation; isDebit records direction separately from amount, and type may
 * be null.
 */
package fr.lorveto.android.common.account.displaymodel

import java.math.BigDecimal

data class CommonFutureOperationDisplayModel(
        val id: String,
        val name: String,
        val accountId: String,
        val type: String?,
        val amount: BigDecimal,
        val isDebit: Boolean,
        val backgroundColor: Int
)
