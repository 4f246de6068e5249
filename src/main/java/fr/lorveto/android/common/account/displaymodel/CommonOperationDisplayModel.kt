/*
 * Describes one operation row, pairing amount and debit flag with an AccountOperation category and
 * flags for date, block and icon display.
 */
package fr.lorveto.android.common.account.displaymodel

import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation
import fr.lorveto.comptes.android.common.OnlineReviewMarker
import java.math.BigDecimal

/**
 * isChecked, isActived, hasCategory and isExternal are var constructor properties, so changing
 * them in place also changes equals and hashCode; a row mutated while held in a hash-based
 * collection can no longer be found there.
 */
data class CommonOperationDisplayModel(
    var isChecked: Boolean,
    var isActived: Boolean = true,
    val id: String = "",
    val name: String,
    val amount: BigDecimal,
    val accountId: String,
    var hasCategory: Boolean = true,
    val category: AccountOperation,
    val isDebit: Boolean,
    var isExternal: Boolean = false,
    val shouldDisplayDate: Boolean = false,
    val date: String = "",
    val shouldDisplayPapernestBlock: Boolean = false,
    val shouldDisplayCarbonFootprintIcon: Boolean = false
) : OnlineReviewMarker {

}
